package com.daltazo.legion.ui.marketdata.datasouce;

import com.daltazo.legion.http.MarketDataHttpOutboundGateway;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<MarketDataService>} implementation which satisfies
 * various members-injection requirements for it.
 */
@SuppressWarnings("ALL")
public final class MarketDataService$$InjectAdapter extends Binding<MarketDataService>
    implements Provider<MarketDataService>, MembersInjector<MarketDataService> {
  /**
   * Each binding is resolved by attach; get and injectMembers fail if they are used before it
   * runs.
   */
  private Binding<MarketDataHttpOutboundGateway> marketDataHttpOutboundGateway;
  private Binding<Bus> eventBus;

  public MarketDataService$$InjectAdapter() {
    // The key names the class and a members key; false means the binding is not a singleton, and
    // each get builds a new service.
    super("com.daltazo.legion.ui.marketdata.datasouce.MarketDataService", "members/com.daltazo.legion.ui.marketdata.datasouce.MarketDataService", false, MarketDataService.class);
  }

  /**
   * Initialize this binding with its dependencies. This method will be
   * called prior to {@link #get()} or {@link #injectMembers(T)}.
   */
  @Override
  public void attach(Linker linker) {
    // Bindings are requested by fully qualified type name. Renaming or moving the gateway or Bus
    // class breaks this lookup.
    marketDataHttpOutboundGateway = (Binding<MarketDataHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.MarketDataHttpOutboundGateway", MarketDataService.class, getClass().getClassLoader());
    eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", MarketDataService.class, getClass().getClassLoader());
  }
  
  /**
   * Add the bindings that this binding depends on to {@code getBindings}.
   * These dependencies must also implement {@code attach}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(marketDataHttpOutboundGateway);
    injectMembersBindings.add(eventBus);
  }

  /**
   * Returns the fully injected instance for this binding.
   */
  @Override
  public MarketDataService get() {
    // The instance is created here, and its fields are then filled from the bindings.
    MarketDataService result = new MarketDataService();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(MarketDataService object) {
    object.marketDataHttpOutboundGateway = marketDataHttpOutboundGateway.get();
    object.eventBus = eventBus.get();
  }
}
