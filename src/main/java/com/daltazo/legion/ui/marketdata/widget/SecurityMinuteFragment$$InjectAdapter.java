/*
 * Creates SecurityMinuteFragment instances for Dagger and populates their injected fields. attach
 * resolves two bindings, the market-data gateway and LegionFragment's members binding, and must
 * come before any other call. getDependencies lists both as members-injection dependencies for the
 * linker to check. get constructs a fragment and passes it to injectMembers, which sets the
 * gateway field before handing the object to the superclass binding for LegionFragment's own
 * fields.
 */
package com.daltazo.legion.ui.marketdata.widget;

import com.daltazo.legion.http.MarketDataHttpOutboundGateway;
import com.daltazo.legion.ui.LegionFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SecurityMinuteFragment$$InjectAdapter
    extends Binding<SecurityMinuteFragment>
    implements Provider<SecurityMinuteFragment>, MembersInjector<SecurityMinuteFragment> {
  private Binding<MarketDataHttpOutboundGateway> marketDataHttpOutboundGateway;
  private Binding<LegionFragment> supertype;

  public SecurityMinuteFragment$$InjectAdapter() {
    // Non-singleton, so every get returns a new fragment; SecurityMinuteFragment.class is recorded
    // as what required this binding.
    super("com.daltazo.legion.ui.marketdata.widget.SecurityMinuteFragment", "members/com.daltazo.legion.ui.marketdata.widget.SecurityMinuteFragment", false, SecurityMinuteFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    marketDataHttpOutboundGateway = (Binding<MarketDataHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.MarketDataHttpOutboundGateway", SecurityMinuteFragment.class, getClass().getClassLoader());
    // Requests only LegionFragment's field injection; construction always happens in get.
    supertype = (Binding<LegionFragment>) linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", SecurityMinuteFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // getBindings stays empty because construction takes no constructor arguments; both
    // dependencies are used only for field injection.
    injectMembersBindings.add(marketDataHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SecurityMinuteFragment get() {
    SecurityMinuteFragment result = new SecurityMinuteFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SecurityMinuteFragment object) {
    // The subclass field is set first, then LegionFragment's fields through the superclass
    // binding.
    object.marketDataHttpOutboundGateway = marketDataHttpOutboundGateway.get();
    supertype.injectMembers(object);
  }

}
