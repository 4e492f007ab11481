/*
 * Dagger binding for ExpertHomeActivity. attach resolves bindings for the HTTP gateway, the
 * account provider and LegionActivity's own members, and getDependencies reports them to the
 * graph. get or injectMembers then fill the two fields and hand the object to the supertype
 * binding. attach has to run before get or injectMembers, because both read the binding fields it
 * assigns.
 */
package com.daltazo.legion.ui.expert.detail;

import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ExpertHomeActivity$$InjectAdapter extends Binding<ExpertHomeActivity> implements Provider<ExpertHomeActivity>, MembersInjector<ExpertHomeActivity> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<AccountDataProvider> accountDataProvider;
  private Binding<LegionActivity> supertype;

  public ExpertHomeActivity$$InjectAdapter() {
    // The first key names the provided type and the members key adds the "members/" prefix; false
    // marks the binding as not a singleton.
    super("com.daltazo.legion.ui.expert.detail.ExpertHomeActivity", "members/com.daltazo.legion.ui.expert.detail.ExpertHomeActivity", false, ExpertHomeActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", ExpertHomeActivity.class, getClass().getClassLoader());
    accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", ExpertHomeActivity.class, getClass().getClassLoader());
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", ExpertHomeActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(accountDataProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ExpertHomeActivity get() {
    // Each call builds a new activity object and runs the same field injection that injectMembers
    // does.
    ExpertHomeActivity result = new ExpertHomeActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ExpertHomeActivity object) {
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    object.accountDataProvider = accountDataProvider.get();
    supertype.injectMembers(object);
  }

}
