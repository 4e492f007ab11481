/*
 * Supplies Dagger with a way to build an XunniuHelperActivity and fill its injected fields. attach
 * asks the linker for the HTTP gateway, the account provider and the LegionActivity members
 * binding. getDependencies reports all three as member-injection dependencies. get builds the
 * activity through its no-arg constructor, then hands it to injectMembers, which sets the two
 * fields and then runs the superclass's injection. attach must run before get or injectMembers,
 * because the three binding fields stay null until it does.
 */
package com.daltazo.legion.ui.dynamic;

import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class XunniuHelperActivity$$InjectAdapter extends Binding<XunniuHelperActivity>
    implements Provider<XunniuHelperActivity>, MembersInjector<XunniuHelperActivity> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<AccountDataProvider> accountDataProvider;
  private Binding<LegionActivity> supertype;

  public XunniuHelperActivity$$InjectAdapter() {
    // The first key is used when the activity is provided and the "members/" key when only its
    // fields are injected; false marks the binding as not a singleton.
    super("com.daltazo.legion.ui.dynamic.XunniuHelperActivity", "members/com.daltazo.legion.ui.dynamic.XunniuHelperActivity", false, XunniuHelperActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", XunniuHelperActivity.class, getClass().getClassLoader());
    accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", XunniuHelperActivity.class, getClass().getClassLoader());
    // The "members/" key asks only for field injection into the LegionActivity part, not for a
    // provider; the flags let that superclass binding exist without any injections and mark it as
    // library-level.
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", XunniuHelperActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(accountDataProvider);
    injectMembersBindings.add(supertype);
  }

  @Override public XunniuHelperActivity get() {
    XunniuHelperActivity result = new XunniuHelperActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(XunniuHelperActivity object) {
    // Fields declared by this class are filled first, then the supertype binding fills the fields
    // inherited from LegionActivity.
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    object.accountDataProvider = accountDataProvider.get();
    supertype.injectMembers(object);
  }
}
