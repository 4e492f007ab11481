/*
 * Supplies StockBuyActivity instances to the Dagger 1 graph. attach resolves the
 * MainTabbarIndicator binding and StockTradeActivity's members binding, and it must run before get
 * or injectMembers reads them. injectMembers sets the indicator field, then hands the object to
 * the supertype binding to inject the fields StockTradeActivity declares. get builds the activity
 * with its no-argument constructor and injects it the same way.
 */
package com.daltazo.legion.ui.trade.real.action;

import com.daltazo.legion.ui.MainTabbarIndicator;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class StockBuyActivity$$InjectAdapter extends Binding<StockBuyActivity> implements MembersInjector<StockBuyActivity>, Provider<StockBuyActivity> {
  private Binding<MainTabbarIndicator> mainTabbarIndicator;
  private Binding<StockTradeActivity> supertype;

  public StockBuyActivity$$InjectAdapter() {
    super("com.daltazo.legion.ui.trade.real.action.StockBuyActivity", "members/com.daltazo.legion.ui.trade.real.action.StockBuyActivity", false, StockBuyActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mainTabbarIndicator = (Binding<MainTabbarIndicator>) linker.requestBinding("com.daltazo.legion.ui.MainTabbarIndicator", StockBuyActivity.class);
    // false lets StockTradeActivity have no @Inject members of its own, and true marks the binding
    // as a library binding.
    supertype = (Binding<StockTradeActivity>) linker.requestBinding("members/com.daltazo.legion.ui.trade.real.action.StockTradeActivity", StockBuyActivity.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members-injection dependencies are listed, because the no-argument constructor needs
    // nothing from the graph.
    injectMembersBindings.add(mainTabbarIndicator);
    injectMembersBindings.add(supertype);
  }

  @Override
  public StockBuyActivity get() {
    StockBuyActivity result = new StockBuyActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(StockBuyActivity object) {
    object.mainTabbarIndicator = mainTabbarIndicator.get();
    supertype.injectMembers(object);
  }
}
