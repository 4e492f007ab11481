/*
 * Supplies new MarketDataFiveHandFragment instances to Dagger and fills their injected fields.
 * attach has to run first: it resolves the gateway binding and the LegionFragment members binding.
 * getDependencies reports both of those as members-injection dependencies so the linker can check
 * them. get builds a fragment with the no-arg constructor and passes it to injectMembers, which
 * sets the gateway field and then hands the object to the superclass binding so LegionFragment's
 * own fields are filled too.
 */
package com.daltazo.legion.ui.marketdata.widget;

import com.daltazo.legion.http.MarketDataHttpOutboundGateway;
import com.daltazo.legion.ui.LegionFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MarketDataFiveHandFragment$$InjectAdapter
    extends Binding<MarketDataFiveHandFragment>
    implements Provider<MarketDataFiveHandFragment>, MembersInjector<MarketDataFiveHandFragment> {
  private Binding<MarketDataHttpOutboundGateway> marketDataHttpOutboundGateway;
  private Binding<LegionFragment> supertype;

  public MarketDataFiveHandFragment$$InjectAdapter() {
    // The first key names the provided type and the "members/" key names field injection; false
    // marks the binding as non-singleton, so each get returns a fresh fragment.
    super("com.daltazo.legion.ui.marketdata.widget.MarketDataFiveHandFragment", "members/com.daltazo.legion.ui.marketdata.widget.MarketDataFiveHandFragment", false, MarketDataFiveHandFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    marketDataHttpOutboundGateway = (Binding<MarketDataHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.MarketDataHttpOutboundGateway", MarketDataFiveHandFragment.class, getClass().getClassLoader());
    // The "members/" key asks only for LegionFragment's field injection; the fragment itself is
    // always constructed in get, never by that binding.
    supertype = (Binding<LegionFragment>) linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", MarketDataFiveHandFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(marketDataHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MarketDataFiveHandFragment get() {
    MarketDataFiveHandFragment result = new MarketDataFiveHandFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MarketDataFiveHandFragment object) {
    object.marketDataHttpOutboundGateway = marketDataHttpOutboundGateway.get();
    // The superclass fields are injected after this class's own field, and both bindings must
    // already be set by attach or these calls fail on null.
    supertype.injectMembers(object);
  }

}
