/*
 * Builds and fills StockMinuteHorizontalFragment for Dagger by wiring its market-data gateway
 * field and its LegionFragment members. attach must run first: it resolves the gateway binding and
 * the supertype's members binding, and until then both fields are null. get creates a fresh
 * fragment with the no-argument constructor and passes it to injectMembers. injectMembers sets
 * this class's field and then hands the same object to the supertype binding.
 */
package com.daltazo.legion.ui.marketdata.stock.fragments;

import com.daltazo.legion.http.MarketDataHttpOutboundGateway;
import com.daltazo.legion.ui.LegionFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding Binding} of {@link com.daltazo.legion.ui.marketdata.stock.fragments.StockMinuteHorizontalFragment}.
 * Injects dependencies into your object's {@link javax.inject.Inject @Inject} fields.
 */
public final class StockMinuteHorizontalFragment$$InjectAdapter extends Binding<StockMinuteHorizontalFragment>
    implements Provider<StockMinuteHorizontalFragment>, MembersInjector<StockMinuteHorizontalFragment> {
  private Binding<MarketDataHttpOutboundGateway> marketDataHttpOutboundGateway;
  private Binding<LegionFragment> supertype;

  public StockMinuteHorizontalFragment$$InjectAdapter() {
    // The first key is the one the fragment is provided under, and the "members/" key is the one
    // for injecting into an existing instance.
    super("com.daltazo.legion.ui.marketdata.stock.fragments.StockMinuteHorizontalFragment", "members/com.daltazo.legion.ui.marketdata.stock.fragments.StockMinuteHorizontalFragment", false, StockMinuteHorizontalFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    marketDataHttpOutboundGateway = (Binding<MarketDataHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.MarketDataHttpOutboundGateway", StockMinuteHorizontalFragment.class, getClass().getClassLoader());
    // The "members/" key asks only for LegionFragment's field injection, not for a way to
    // construct a LegionFragment.
    supertype = (Binding<LegionFragment>) linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", StockMinuteHorizontalFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the binding's transitive dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into the members set and none into the get set, because construction needs no
    // injected arguments and all dependencies are field injections.
    injectMembersBindings.add(marketDataHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override public StockMinuteHorizontalFragment get() {
    StockMinuteHorizontalFragment result = new StockMinuteHorizontalFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(StockMinuteHorizontalFragment object) {
    object.marketDataHttpOutboundGateway = marketDataHttpOutboundGateway.get();
    // The superclass's fields are filled after this class's own field, on the same instance.
    supertype.injectMembers(object);
  }

}
