/*
 * Dagger 1 binding that builds an ApplyExpertActivity and fills its three injected fields. attach
 * runs first and asks the Linker for one binding per dependency, plus the members binding of
 * LegionActivity. getDependencies reports these bindings so the graph can check them, and get and
 * injectMembers then read from them. injectMembers sets this class's fields before it delegates to
 * the supertype binding, so LegionActivity's members are injected after the subclass's own.
 */
package com.daltazo.legion.ui.expert;

import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ApplyExpertActivity$$InjectAdapter extends Binding<ApplyExpertActivity> implements Provider<ApplyExpertActivity>, MembersInjector<ApplyExpertActivity> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<TradeAccountDataProvider> tradeAccountDataProvider;
  private Binding<AccountDataProvider> accountDataProvider;
  private Binding<LegionActivity> supertype;

  public ApplyExpertActivity$$InjectAdapter() {
    // The first key is the provider key and the second is the members-injection key; false marks
    // the binding as not a singleton.
    super("com.daltazo.legion.ui.expert.ApplyExpertActivity", "members/com.daltazo.legion.ui.expert.ApplyExpertActivity", false, ApplyExpertActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", ApplyExpertActivity.class, getClass().getClassLoader());
    tradeAccountDataProvider = (Binding<TradeAccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.TradeAccountDataProvider", ApplyExpertActivity.class, getClass().getClassLoader());
    accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", ApplyExpertActivity.class, getClass().getClassLoader());
    // The extra false lets LegionActivity have no injectable members, and true marks the request
    // as a library request, so it is not reported as unused.
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", ApplyExpertActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go in the members set and none in the get set, because get builds the activity with
    // its no-argument constructor and so has no constructor dependencies.
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(tradeAccountDataProvider);
    injectMembersBindings.add(accountDataProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ApplyExpertActivity get() {
    ApplyExpertActivity result = new ApplyExpertActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ApplyExpertActivity object) {
    // The fields are assigned directly, so the activity must keep them visible to this package;
    // they stay null until this method runs.
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    object.tradeAccountDataProvider = tradeAccountDataProvider.get();
    object.accountDataProvider = accountDataProvider.get();
    supertype.injectMembers(object);
  }

}
