/*
 * Supplies StockSellActivity instances to the Dagger 1 graph. attach resolves the
 * MainTabbarIndicator binding and StockTradeActivity's members binding, and it must run before get
 * or injectMembers reads them. injectMembers sets the indicator field, then passes the object to
 * the supertype binding for the fields StockTradeActivity declares. get builds the activity with
 * its no-argument constructor and injects it in the same way.
 */
package com.daltazo.legion.ui.trade.real.action;

import com.daltazo.legion.ui.MainTabbarIndicator;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class StockSellActivity$$InjectAdapter extends Binding<StockSellActivity> implements MembersInjector<StockSellActivity>, Provider<StockSellActivity> {
  private Binding<MainTabbarIndicator> mainTabbarIndicator;
  private Binding<StockTradeActivity> supertype;

  public StockSellActivity$$InjectAdapter() {
    super("com.daltazo.legion.ui.trade.real.action.StockSellActivity", "members/com.daltazo.legion.ui.trade.real.action.StockSellActivity", false, StockSellActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mainTabbarIndicator = (Binding<MainTabbarIndicator>) linker.requestBinding("com.daltazo.legion.ui.MainTabbarIndicator", StockSellActivity.class);
    // false lets StockTradeActivity have no @Inject members of its own, and true marks the binding
    // as a library binding.
    supertype = (Binding<StockTradeActivity>) linker.requestBinding("members/com.daltazo.legion.ui.trade.real.action.StockTradeActivity", StockSellActivity.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members-injection dependencies are listed, because the no-argument constructor needs
    // nothing from the graph.
    injectMembersBindings.add(mainTabbarIndicator);
    injectMembersBindings.add(supertype);
  }

  @Override
  public StockSellActivity get() {
    StockSellActivity result = new StockSellActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(StockSellActivity object) {
    object.mainTabbarIndicator = mainTabbarIndicator.get();
    supertype.injectMembers(object);
  }
}
