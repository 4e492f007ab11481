package com.daltazo.legion.ui.chart;

import com.daltazo.legion.http.MarketDataHttpOutboundGateway;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding is a factory for one class's constructor, fields and methods. The
 * factory understands how to inject a class.
 */
public final class KLineService$$InjectAdapter extends Binding<KLineService> implements Provider<KLineService>, MembersInjector<KLineService> {
  private Binding<MarketDataHttpOutboundGateway> marketDataHttpOutboundGateway;
  private Binding<Bus> eventBus;

  public KLineService$$InjectAdapter() {
    // The first key lets the graph provide KLineService; the second key is used for member
    // injection into an instance the system created.
    super("com.daltazo.legion.ui.chart.KLineService", "members/com.daltazo.legion.ui.chart.KLineService", false, com.daltazo.legion.ui.chart.KLineService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Requests the gateway and bus bindings by key, with KLineService as the requester shown in
    // linking errors.
    marketDataHttpOutboundGateway = (Binding<MarketDataHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.MarketDataHttpOutboundGateway", com.daltazo.legion.ui.chart.KLineService.class, getClass().getClassLoader());
    eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", com.daltazo.legion.ui.chart.KLineService.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only member dependencies are reported, because the constructor takes no arguments.
    injectMembersBindings.add(marketDataHttpOutboundGateway);
    injectMembersBindings.add(eventBus);
  }

  /**
   * Returns a new instance with its members injected.
   */
  @Override
  public com.daltazo.legion.ui.chart.KLineService get() {
    // The no-argument constructor is called and the fields are filled afterwards, so the
    // constructor must not use them.
    com.daltazo.legion.ui.chart.KLineService result = new com.daltazo.legion.ui.chart.KLineService();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(com.daltazo.legion.ui.chart.KLineService object) {
    // Overwrites whatever the fields held before, so injecting again replaces both references.
    object.marketDataHttpOutboundGateway = marketDataHttpOutboundGateway.get();
    object.eventBus = eventBus.get();
  }

}
