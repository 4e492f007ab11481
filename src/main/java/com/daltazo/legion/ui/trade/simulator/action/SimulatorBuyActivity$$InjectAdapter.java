/*
 * Lets Dagger create and inject SimulatorBuyActivity. attach looks up the MainTabbarIndicator
 * binding and the members binding of SimulatorTradeActivity. get builds the activity and passes it
 * to injectMembers, which sets the indicator field and then fills the inherited fields. attach has
 * to come before get or injectMembers, because both binding fields are null until it runs.
 */
package com.daltazo.legion.ui.trade.simulator.action;

import com.daltazo.legion.ui.MainTabbarIndicator;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SimulatorBuyActivity$$InjectAdapter extends Binding<SimulatorBuyActivity> implements Provider<SimulatorBuyActivity>, MembersInjector<SimulatorBuyActivity> {
  private Binding<MainTabbarIndicator> mainTabbarIndicator;
  private Binding<SimulatorTradeActivity> supertype;

  public SimulatorBuyActivity$$InjectAdapter() {
    // The type key serves requests for the activity itself, the "members/" key serves field
    // injection only, and false marks the binding as not a singleton.
    super("com.daltazo.legion.ui.trade.simulator.action.SimulatorBuyActivity", "members/com.daltazo.legion.ui.trade.simulator.action.SimulatorBuyActivity", false, SimulatorBuyActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mainTabbarIndicator = (Binding<MainTabbarIndicator>) linker.requestBinding("com.daltazo.legion.ui.MainTabbarIndicator", SimulatorBuyActivity.class);
    // Requesting the superclass's members key lets the fields declared in SimulatorTradeActivity
    // be injected through this adapter.
    supertype = (Binding<SimulatorTradeActivity>) linker.requestBinding("members/com.daltazo.legion.ui.trade.simulator.action.SimulatorTradeActivity", SimulatorBuyActivity.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mainTabbarIndicator);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SimulatorBuyActivity get() {
    SimulatorBuyActivity result = new SimulatorBuyActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SimulatorBuyActivity object) {
    object.mainTabbarIndicator = mainTabbarIndicator.get();
    // The indicator is assigned first, and then the superclass's fields are filled.
    supertype.injectMembers(object);
  }

}
