/*
 * Supplies dependency injection for the stock trade activity. attach looks up, by key, a binding
 * for each of the three injected fields and one for the parent activity's members. getDependencies
 * reports all four as member-injection dependencies. injectMembers copies each binding's instance
 * into the activity's fields and then hands the same object to the parent binding. attach has to
 * run before injectMembers, because the binding fields stay null until then.
 */
package com.daltazo.legion.ui.trade.real.action;

import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.trade.PopTradeKeyBoard;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class StockTradeActivity$$InjectAdapter extends Binding<StockTradeActivity>
    implements MembersInjector<StockTradeActivity> {
  private Binding<PopTradeKeyBoard> popSecurityTradeKeyBoard;
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<TradeAccountDataProvider> tradeAccountDataProvider;
  private Binding<LegionActivity> supertype;

  public StockTradeActivity$$InjectAdapter() {
    // No provide key is passed, only a members key, so this binding fills fields of an existing
    // activity instead of constructing one; false marks it as not a singleton.
    super(null, "members/com.daltazo.legion.ui.trade.real.action.StockTradeActivity", false, StockTradeActivity.class);
  }

  @Override public void attach(Linker linker) {
    popSecurityTradeKeyBoard = (Binding<PopTradeKeyBoard>) linker.requestBinding("com.daltazo.legion.ui.trade.PopTradeKeyBoard", StockTradeActivity.class);
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", StockTradeActivity.class);
    tradeAccountDataProvider = (Binding<TradeAccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.TradeAccountDataProvider", StockTradeActivity.class);
    // The parent's members binding is requested without requiring the parent to declare injectable
    // members.
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", StockTradeActivity.class, false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(popSecurityTradeKeyBoard);
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(tradeAccountDataProvider);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(StockTradeActivity object) {
    object.popSecurityTradeKeyBoard = popSecurityTradeKeyBoard.get();
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    object.tradeAccountDataProvider = tradeAccountDataProvider.get();
    // The activity's own three fields are set first, then the parent binding injects whatever
    // LegionActivity declares.
    supertype.injectMembers(object);
  }

}
