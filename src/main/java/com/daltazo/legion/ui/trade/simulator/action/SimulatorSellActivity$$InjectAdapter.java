/*
 * Lets Dagger create and inject SimulatorSellActivity. attach looks up the MainTabbarIndicator
 * binding and the members binding of SimulatorTradeActivity. getDependencies lists both as
 * member-injection needs. get constructs the activity and hands it to injectMembers, which assigns
 * the indicator and then fills the inherited fields. attach must run before get or injectMembers,
 * since the binding fields start out null.
 */
package com.daltazo.legion.ui.trade.simulator.action;

import com.daltazo.legion.ui.MainTabbarIndicator;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SimulatorSellActivity$$InjectAdapter extends Binding<SimulatorSellActivity> implements Provider<SimulatorSellActivity>, MembersInjector<SimulatorSellActivity> {
  private Binding<MainTabbarIndicator> mainTabbarIndicator;
  private Binding<SimulatorTradeActivity> supertype;

  public SimulatorSellActivity$$InjectAdapter() {
    // The first key serves requests for the activity, the second serves field injection only, and
    // false means the binding is not a singleton.
    super("com.daltazo.legion.ui.trade.simulator.action.SimulatorSellActivity", "members/com.daltazo.legion.ui.trade.simulator.action.SimulatorSellActivity", false, SimulatorSellActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mainTabbarIndicator = (Binding<MainTabbarIndicator>) linker.requestBinding("com.daltazo.legion.ui.MainTabbarIndicator", SimulatorSellActivity.class);
    // The superclass's "members/" key lets the fields of SimulatorTradeActivity be filled through
    // this adapter.
    supertype = (Binding<SimulatorTradeActivity>) linker.requestBinding("members/com.daltazo.legion.ui.trade.simulator.action.SimulatorTradeActivity", SimulatorSellActivity.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mainTabbarIndicator);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SimulatorSellActivity get() {
    SimulatorSellActivity result = new SimulatorSellActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SimulatorSellActivity object) {
    object.mainTabbarIndicator = mainTabbarIndicator.get();
    // The subclass field is set first, then the superclass's fields are filled.
    supertype.injectMembers(object);
  }

}
