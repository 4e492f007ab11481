/*
 * Builds and fills PlacementTodayQueryActivity for Dagger's runtime graph. attach asks the linker
 * for the gateway binding, the trade-account provider binding and the LegionActivity members
 * binding. getDependencies reports those three bindings to the graph. injectMembers copies the two
 * provided values into the activity's fields and then hands the object to the superclass binding.
 * attach has to run before get or injectMembers, because the three binding fields stay null until
 * it does.
 */
package com.daltazo.legion.ui.trade.brokermenu.query;

import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PlacementTodayQueryActivity$$InjectAdapter extends Binding<PlacementTodayQueryActivity> implements Provider<PlacementTodayQueryActivity>, MembersInjector<PlacementTodayQueryActivity> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<TradeAccountDataProvider> tradeAccountDataProvider;
  private Binding<LegionActivity> supertype;

  public PlacementTodayQueryActivity$$InjectAdapter() {
    // The first key serves requests for the activity itself and the "members/" key serves
    // field-only injection; false marks the binding as not a singleton.
    super("com.daltazo.legion.ui.trade.brokermenu.query.PlacementTodayQueryActivity", "members/com.daltazo.legion.ui.trade.brokermenu.query.PlacementTodayQueryActivity", false, com.daltazo.legion.ui.trade.brokermenu.query.PlacementTodayQueryActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", com.daltazo.legion.ui.trade.brokermenu.query.PlacementTodayQueryActivity.class, getClass().getClassLoader());
    tradeAccountDataProvider = (Binding<TradeAccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.TradeAccountDataProvider", com.daltazo.legion.ui.trade.brokermenu.query.PlacementTodayQueryActivity.class, getClass().getClassLoader());
    // The "members/" key asks for LegionActivity's field-injection binding rather than a provider,
    // so the superclass's own @Inject fields are filled as well.
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", com.daltazo.legion.ui.trade.brokermenu.query.PlacementTodayQueryActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the members set and none into the get set, because get uses only the
    // no-argument constructor and needs nothing from the graph to build the object.
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(tradeAccountDataProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public com.daltazo.legion.ui.trade.brokermenu.query.PlacementTodayQueryActivity get() {
    com.daltazo.legion.ui.trade.brokermenu.query.PlacementTodayQueryActivity result = new com.daltazo.legion.ui.trade.brokermenu.query.PlacementTodayQueryActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.daltazo.legion.ui.trade.brokermenu.query.PlacementTodayQueryActivity object) {
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    object.tradeAccountDataProvider = tradeAccountDataProvider.get();
    // The superclass fields are filled after this class's two fields, on the same object.
    supertype.injectMembers(object);
  }

}
