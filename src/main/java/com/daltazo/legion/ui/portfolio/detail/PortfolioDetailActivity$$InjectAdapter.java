/*
 * Supplies dependency injection for PortfolioDetailActivity using the same scheme. attach looks up
 * the gateway binding and the LegionActivity members binding, and getDependencies lists both as
 * members dependencies. injectMembers assigns the gateway before delegating to the superclass
 * binding. get builds the activity with its no-argument constructor and then injects it.
 */
package com.daltazo.legion.ui.portfolio.detail;

import com.daltazo.legion.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PortfolioDetailActivity$$InjectAdapter extends Binding<PortfolioDetailActivity>
        implements Provider<PortfolioDetailActivity>, MembersInjector<PortfolioDetailActivity> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<LegionActivity> supertype;

  public PortfolioDetailActivity$$InjectAdapter() {
    super("com.daltazo.legion.ui.portfolio.detail.PortfolioDetailActivity", "members/com.daltazo.legion.ui.portfolio.detail.PortfolioDetailActivity", false, PortfolioDetailActivity.class);
  }

  @Override public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.LegionHttpOutboundGateway", PortfolioDetailActivity.class);
    // The members-prefixed key asks for LegionActivity's fields to be injected into this object,
    // not for a new LegionActivity.
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", PortfolioDetailActivity.class, false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into the members set and none into getBindings, since construction needs no
    // arguments.
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override public PortfolioDetailActivity get() {
    PortfolioDetailActivity result = new PortfolioDetailActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(PortfolioDetailActivity object) {
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    supertype.injectMembers(object);
  }
}
