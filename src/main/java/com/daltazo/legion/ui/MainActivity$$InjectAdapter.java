/*
 * A Dagger adapter that both constructs MainActivity and fills its four injected fields, then
 * hands off to LegionActivity's members adapter for the inherited bus. attach looks up each
 * binding by its key, getDependencies lists all five as members dependencies, get builds and
 * injects a new instance, and injectMembers fills the subclass fields before the supertype's.
 */
package com.daltazo.legion.ui;

import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MainActivity$$InjectAdapter extends Binding<MainActivity> implements Provider<MainActivity>, MembersInjector<MainActivity> {
  private Binding<MainTabbarIndicator> mainTabbarIndicator;
  private Binding<AccountDataProvider> accountDataProvider;
  private Binding<TradeAccountDataProvider> tradeAccountDataProvider;
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<LegionActivity> supertype;

  public MainActivity$$InjectAdapter() {
    // Unlike LegionActivity's adapter, this one has a non-null provide key, so Dagger can also
    // construct MainActivity.
    super("com.daltazo.legion.ui.MainActivity", "members/com.daltazo.legion.ui.MainActivity", NOT_SINGLETON, MainActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mainTabbarIndicator = (Binding<MainTabbarIndicator>) linker.requestBinding("com.daltazo.legion.ui.MainTabbarIndicator", MainActivity.class, getClass().getClassLoader());
    accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", MainActivity.class, getClass().getClassLoader());
    tradeAccountDataProvider = (Binding<TradeAccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.TradeAccountDataProvider", MainActivity.class, getClass().getClassLoader());
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", MainActivity.class, getClass().getClassLoader());
    // The members key resolves to LegionActivity's injector rather than to a provider, because
    // that class is only ever filled in and never created.
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", MainActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mainTabbarIndicator);
    injectMembersBindings.add(accountDataProvider);
    injectMembersBindings.add(tradeAccountDataProvider);
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MainActivity get() {
    // get uses the no-argument constructor, so MainActivity must keep one.
    MainActivity result = new MainActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MainActivity object) {
    object.mainTabbarIndicator = mainTabbarIndicator.get();
    object.accountDataProvider = accountDataProvider.get();
    object.tradeAccountDataProvider = tradeAccountDataProvider.get();
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    // The supertype runs last, so eventBus is set only after this class's own fields.
    supertype.injectMembers(object);
  }
}
