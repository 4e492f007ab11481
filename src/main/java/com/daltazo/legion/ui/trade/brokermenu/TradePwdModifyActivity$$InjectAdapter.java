/*
 * Supplies TradePwdModifyActivity instances to Dagger 1 and fills its three injected fields.
 * attach must run before get or injectMembers, because it resolves the bindings those methods
 * read: the trade account provider, the HTTP gateway, the account provider and the LegionActivity
 * members binding. get builds the activity with its no-argument constructor and injects it.
 * injectMembers sets the three fields and then hands the object to the supertype binding for the
 * inherited fields.
 */
package com.daltazo.legion.ui.trade.brokermenu;

import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<TradePwdModifyActivity>} implementation which injects the annotated fields
 * and delegates to the super class.
 */
public final class TradePwdModifyActivity$$InjectAdapter extends Binding<TradePwdModifyActivity>
    implements Provider<TradePwdModifyActivity>, MembersInjector<TradePwdModifyActivity> {
  private Binding<TradeAccountDataProvider> tradeAccountDataProvider;
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<AccountDataProvider> accountDataProvider;
  /**
   * Members-only binding for LegionActivity, used to inject the fields declared in the parent
   * class.
   */
  private Binding<LegionActivity> supertype;

  public TradePwdModifyActivity$$InjectAdapter() {
    // The false marks the binding as not a singleton, so every get returns a new activity.
    super("com.daltazo.legion.ui.trade.brokermenu.TradePwdModifyActivity", "members/com.daltazo.legion.ui.trade.brokermenu.TradePwdModifyActivity", false, TradePwdModifyActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    tradeAccountDataProvider = (Binding<TradeAccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.TradeAccountDataProvider", TradePwdModifyActivity.class, getClass().getClassLoader());
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", TradePwdModifyActivity.class, getClass().getClassLoader());
    accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", TradePwdModifyActivity.class, getClass().getClassLoader());
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", TradePwdModifyActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Construction takes no arguments, so only the four member bindings are reported as
   * dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(tradeAccountDataProvider);
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(accountDataProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TradePwdModifyActivity get() {
    TradePwdModifyActivity result = new TradePwdModifyActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TradePwdModifyActivity object) {
    // Each field takes whatever its binding's get() returns at injection time, so scoping is
    // decided by those bindings, not here.
    object.tradeAccountDataProvider = tradeAccountDataProvider.get();
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    object.accountDataProvider = accountDataProvider.get();
    supertype.injectMembers(object);
  }

}
