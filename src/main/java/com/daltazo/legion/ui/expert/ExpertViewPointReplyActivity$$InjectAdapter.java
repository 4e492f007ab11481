/*
 * Registers ExpertViewPointReplyActivity with Dagger so it can be built and have its injected
 * fields filled. attach resolves a binding for each of the three injected field types, plus the
 * member-injection binding of LegionActivity. It must run before get or injectMembers, because
 * those read the binding fields that attach assigns. get builds the activity with its no-argument
 * constructor and then fills it through injectMembers, which sets the activity's own fields before
 * running the superclass injection.
 */
package com.daltazo.legion.ui.expert;

import android.view.inputmethod.InputMethodManager;

import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ExpertViewPointReplyActivity$$InjectAdapter extends Binding<ExpertViewPointReplyActivity> implements Provider<ExpertViewPointReplyActivity>, MembersInjector<ExpertViewPointReplyActivity> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<AccountDataProvider> accountDataProvider;
  private Binding<InputMethodManager> inputMethodManager;
  private Binding<LegionActivity> supertype;

  public ExpertViewPointReplyActivity$$InjectAdapter() {
    // The first key provides instances, the second key names member injection, and false marks the
    // binding as not a singleton, so each get returns a new activity.
    super("com.daltazo.legion.ui.expert.ExpertViewPointReplyActivity", "members/com.daltazo.legion.ui.expert.ExpertViewPointReplyActivity", false, ExpertViewPointReplyActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", ExpertViewPointReplyActivity.class, getClass().getClassLoader());
    accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", ExpertViewPointReplyActivity.class, getClass().getClassLoader());
    inputMethodManager = (Binding<InputMethodManager>) linker.requestBinding("android.view.inputmethod.InputMethodManager", ExpertViewPointReplyActivity.class, getClass().getClassLoader());
    // The supertype is requested by its members key, so only LegionActivity's field injection is
    // linked and no instance is provided.
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", ExpertViewPointReplyActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * All four bindings are reported only as member-injection dependencies, because the activity's
   * constructor takes no arguments.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(accountDataProvider);
    injectMembersBindings.add(inputMethodManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ExpertViewPointReplyActivity get() {
    ExpertViewPointReplyActivity result = new ExpertViewPointReplyActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ExpertViewPointReplyActivity object) {
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    object.accountDataProvider = accountDataProvider.get();
    object.inputMethodManager = inputMethodManager.get();
    // Runs last, so LegionActivity's injected fields are filled after this class's own three.
    supertype.injectMembers(object);
  }

}
