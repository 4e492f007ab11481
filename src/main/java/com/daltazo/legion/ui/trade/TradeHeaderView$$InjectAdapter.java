/*
 * Provides and injects TradeHeaderView for the dependency graph. attach asks the linker for the
 * TradeAccountDataProvider binding and for LegionFragment's members binding. injectMembers sets
 * the provider field first and then lets the superclass binding inject the inherited members. get
 * builds the fragment with its no-argument constructor and injects it before returning it, so
 * attach must have run before get or injectMembers is called.
 */
package com.daltazo.legion.ui.trade;

import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.ui.LegionFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TradeHeaderView$$InjectAdapter extends Binding<TradeHeaderView> implements Provider<TradeHeaderView>, MembersInjector<TradeHeaderView> {
  private Binding<TradeAccountDataProvider> tradeAccountDataProvider;
  private Binding<LegionFragment> supertype;

  public TradeHeaderView$$InjectAdapter() {
    // The two keys name the provided type and its members-injection entry. false marks the binding
    // as not a singleton, so each get returns a new fragment.
    super("com.daltazo.legion.ui.trade.TradeHeaderView", "members/com.daltazo.legion.ui.trade.TradeHeaderView", false, TradeHeaderView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    tradeAccountDataProvider = (Binding<TradeAccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.TradeAccountDataProvider", TradeHeaderView.class, getClass().getClassLoader());
    supertype = (Binding<LegionFragment>) linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", TradeHeaderView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are reported as member dependencies only, since the constructor takes no
    // arguments.
    injectMembersBindings.add(tradeAccountDataProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TradeHeaderView get() {
    TradeHeaderView result = new TradeHeaderView();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TradeHeaderView object) {
    object.tradeAccountDataProvider = tradeAccountDataProvider.get();
    supertype.injectMembers(object);
  }
}
