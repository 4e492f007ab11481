/*
 * Lets Dagger create and inject SecurityTradeBottomView. The constructor registers the keys for
 * the type, attach looks up the gateway binding and the LegionFragment members binding, and
 * getDependencies reports both as member-injection needs. get builds a new fragment and runs
 * injectMembers on it. attach must run first, because both binding fields stay null until it does.
 */
package com.daltazo.legion.ui.trade.simulator.action;

import com.daltazo.legion.http.MarketDataHttpOutboundGateway;
import com.daltazo.legion.ui.LegionFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SecurityTradeBottomView$$InjectAdapter extends Binding<SecurityTradeBottomView> implements Provider<SecurityTradeBottomView>, MembersInjector<SecurityTradeBottomView> {
  private Binding<MarketDataHttpOutboundGateway> marketDataHttpOutboundGateway;
  private Binding<LegionFragment> supertype;

  public SecurityTradeBottomView$$InjectAdapter() {
    // The first key is used when a SecurityTradeBottomView is requested, the second when only its
    // fields are injected, and false means the binding is not a singleton.
    super("com.daltazo.legion.ui.trade.simulator.action.SecurityTradeBottomView", "members/com.daltazo.legion.ui.trade.simulator.action.SecurityTradeBottomView", false, SecurityTradeBottomView.class);
  }

  @Override
  public void attach(Linker linker) {
    marketDataHttpOutboundGateway = (Binding<MarketDataHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.MarketDataHttpOutboundGateway", SecurityTradeBottomView.class);
    // Asking for the "members/" key of LegionFragment lets the superclass's own injected fields be
    // filled through this adapter.
    supertype = (Binding<LegionFragment>) linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", SecurityTradeBottomView.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(marketDataHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SecurityTradeBottomView get() {
    SecurityTradeBottomView result = new SecurityTradeBottomView();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SecurityTradeBottomView object) {
    object.marketDataHttpOutboundGateway = marketDataHttpOutboundGateway.get();
    // The subclass field is set first, then the superclass's members binding fills the fields
    // inherited from LegionFragment.
    supertype.injectMembers(object);
  }

}
