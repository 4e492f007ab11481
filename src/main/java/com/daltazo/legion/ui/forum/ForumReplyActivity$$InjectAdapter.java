/*
 * Wires dependencies into ForumReplyActivity for Dagger's runtime graph. attach asks the Linker
 * for bindings of the input method manager, the HTTP gateway, the account provider and the
 * LegionActivity members binding, and getDependencies reports all four as members-injection
 * dependencies. injectMembers copies the three values into the activity's fields and then hands
 * the object to the supertype binding. attach must run before get or injectMembers, because the
 * binding fields stay null until then.
 */
package com.daltazo.legion.ui.forum;

import android.view.inputmethod.InputMethodManager;

import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ForumReplyActivity$$InjectAdapter extends Binding<ForumReplyActivity> implements Provider<ForumReplyActivity>, MembersInjector<ForumReplyActivity> {
  private Binding<InputMethodManager> inputMethodManager;
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<AccountDataProvider> accountDataProvider;
  private Binding<LegionActivity> supertype;

  public ForumReplyActivity$$InjectAdapter() {
    // The first key provides the class and the members/ key injects fields into an existing
    // instance. false marks the binding as not a singleton, so each get() builds a new activity.
    super("com.daltazo.legion.ui.forum.ForumReplyActivity", "members/com.daltazo.legion.ui.forum.ForumReplyActivity", false, ForumReplyActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    inputMethodManager = (Binding<InputMethodManager>) linker.requestBinding("android.view.inputmethod.InputMethodManager", ForumReplyActivity.class, getClass().getClassLoader());
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", ForumReplyActivity.class, getClass().getClassLoader());
    accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", ForumReplyActivity.class, getClass().getClassLoader());
    // The members/ key injects only the superclass's fields. The two flags mark that binding as
    // not needing injections of its own and as coming from a library.
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", ForumReplyActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(inputMethodManager);
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(accountDataProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ForumReplyActivity get() {
    ForumReplyActivity result = new ForumReplyActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ForumReplyActivity object) {
    object.inputMethodManager = inputMethodManager.get();
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    object.accountDataProvider = accountDataProvider.get();
    supertype.injectMembers(object);
  }

}
