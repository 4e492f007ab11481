/*
 * A Dagger adapter for MainTabbarIndicator. attach requests bindings for Context and
 * TradeAccountDataProvider, and getDependencies reports both as members dependencies. get
 * constructs a new indicator with its no-argument constructor and injects it, and injectMembers
 * copies the two resolved values into its fields.
 */
package com.daltazo.legion.ui;

import android.content.Context;

import com.daltazo.legion.dataprovider.TradeAccountDataProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MainTabbarIndicator$$InjectAdapter extends Binding<MainTabbarIndicator> implements Provider<MainTabbarIndicator>, MembersInjector<MainTabbarIndicator> {
  private Binding<Context> context;
  private Binding<TradeAccountDataProvider> tradeAccountDataProvider;

  public MainTabbarIndicator$$InjectAdapter() {
    super("com.daltazo.legion.ui.MainTabbarIndicator", "members/com.daltazo.legion.ui.MainTabbarIndicator", NOT_SINGLETON, MainTabbarIndicator.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The Context is looked up by its type name, so whichever Context the graph provides becomes
    // the one the indicator starts activities from.
    context = (Binding<Context>) linker.requestBinding("android.content.Context", MainTabbarIndicator.class, getClass().getClassLoader());
    tradeAccountDataProvider = (Binding<TradeAccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.TradeAccountDataProvider", MainTabbarIndicator.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(context);
    injectMembersBindings.add(tradeAccountDataProvider);
  }

  @Override
  public MainTabbarIndicator get() {
    // Built as NOT_SINGLETON, so this adapter creates a new indicator each time get is called.
    MainTabbarIndicator result = new MainTabbarIndicator();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MainTabbarIndicator object) {
    object.context = context.get();
    object.tradeAccountDataProvider = tradeAccountDataProvider.get();
  }
}
