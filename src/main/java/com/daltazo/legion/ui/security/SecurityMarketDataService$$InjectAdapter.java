/*
 * Dagger 1 binding that creates SecurityMarketDataService instances and fills its two injected
 * fields. The linker first calls attach, which resolves the gateway and bus bindings by key, and
 * getDependencies then reports both as member dependencies. get and injectMembers read each
 * binding only after that, so both rely on attach having already run.
 */
package com.daltazo.legion.ui.security;

import com.daltazo.legion.MarketDataHttpOutboundGateway;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SecurityMarketDataService$$InjectAdapter extends Binding<SecurityMarketDataService> implements Provider<SecurityMarketDataService>, MembersInjector<SecurityMarketDataService> {
  private Binding<MarketDataHttpOutboundGateway> marketDataHttpOutboundGateway;
  private Binding<Bus> eventBus;

  public SecurityMarketDataService$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each get call constructs a new
    // service.
    super("com.daltazo.legion.ui.security.SecurityMarketDataService", "members/com.daltazo.legion.ui.security.SecurityMarketDataService", false, SecurityMarketDataService.class);
  }

  @Override
  public void attach(Linker linker) {
    marketDataHttpOutboundGateway = (Binding<MarketDataHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.MarketDataHttpOutboundGateway", SecurityMarketDataService.class);
    eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", SecurityMarketDataService.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go only into the members set because the service is built with its no-argument
    // constructor.
    injectMembersBindings.add(marketDataHttpOutboundGateway);
    injectMembersBindings.add(eventBus);
  }

  @Override
  public SecurityMarketDataService get() {
    SecurityMarketDataService result = new SecurityMarketDataService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SecurityMarketDataService object) {
    object.marketDataHttpOutboundGateway = marketDataHttpOutboundGateway.get();
    object.eventBus = eventBus.get();
  }
}
