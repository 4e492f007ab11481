/*
 * Dagger binding that creates PortfolioBatchBuyActivity and fills its injected fields. attach
 * looks up bindings for the gateway, the two indicators and LegionActivity's members, and
 * getDependencies reports them to the graph. injectMembers copies each binding's value into the
 * activity's fields, then hands the object to the LegionActivity binding so the superclass fields
 * are filled too. attach has to run before get or injectMembers, because the binding fields stay
 * null until then.
 */
package com.daltazo.legion.ui.portfolio;

import com.daltazo.legion.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.MainTabbarIndicator;
import com.daltazo.legion.ui.trade.TradeActionIndicator;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/** A {@link Binding} to inject members of {@link PortfolioBatchBuyActivity}. */
public final class PortfolioBatchBuyActivity$$InjectAdapter extends Binding<PortfolioBatchBuyActivity> implements Provider<PortfolioBatchBuyActivity>, MembersInjector<PortfolioBatchBuyActivity> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<MainTabbarIndicator> mainTabbarIndicator;
  private Binding<TradeActionIndicator> tradeActionIndicator;
  private Binding<LegionActivity> supertype;

  public PortfolioBatchBuyActivity$$InjectAdapter() {
    // Passes the key used to get an instance, the members key used when only fields are injected,
    // false for not a singleton, and the activity class.
    super("com.daltazo.legion.ui.portfolio.PortfolioBatchBuyActivity", "members/com.daltazo.legion.ui.portfolio.PortfolioBatchBuyActivity", false, PortfolioBatchBuyActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key string is the fully qualified name of the matching field's type, so moving or
    // renaming that type means changing the key here too.
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.LegionHttpOutboundGateway", PortfolioBatchBuyActivity.class);
    mainTabbarIndicator = (Binding<MainTabbarIndicator>) linker.requestBinding("com.daltazo.legion.ui.MainTabbarIndicator", PortfolioBatchBuyActivity.class);
    tradeActionIndicator = (Binding<TradeActionIndicator>) linker.requestBinding("com.daltazo.legion.ui.trade.TradeActionIndicator", PortfolioBatchBuyActivity.class);
    // The supertype is requested by its members/ key, so it fills LegionActivity's fields on an
    // existing object rather than creating a new one.
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", PortfolioBatchBuyActivity.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four are members-injection dependencies; getBindings gets nothing because get uses the
    // no-argument constructor.
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(mainTabbarIndicator);
    injectMembersBindings.add(tradeActionIndicator);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PortfolioBatchBuyActivity get() {
    PortfolioBatchBuyActivity result = new PortfolioBatchBuyActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PortfolioBatchBuyActivity object) {
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    object.mainTabbarIndicator = mainTabbarIndicator.get();
    object.tradeActionIndicator = tradeActionIndicator.get();
    // Runs after the subclass fields are set, so the superclass fields are filled on the same
    // object.
    supertype.injectMembers(object);
  }

}
