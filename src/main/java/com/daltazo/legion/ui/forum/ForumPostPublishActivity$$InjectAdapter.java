/*
 * Builds ForumPostPublishActivity instances and fills their injected fields for a Dagger object
 * graph. attach asks the linker for the gateway binding and for a members-only binding of the
 * LegionActivity superclass. get creates the activity with its no-argument constructor and then
 * delegates to injectMembers, which sets the gateway field before the superclass binding injects
 * the inherited fields. Neither get nor injectMembers can work until attach has stored both
 * bindings.
 */
package com.daltazo.legion.ui.forum;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that provides and injects the members of {@link ForumPostPublishActivity}.
 */
public final class ForumPostPublishActivity$$InjectAdapter extends Binding<ForumPostPublishActivity> implements Provider<ForumPostPublishActivity>, MembersInjector<ForumPostPublishActivity> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<LegionActivity> supertype;

  public ForumPostPublishActivity$$InjectAdapter() {
    // The false flag makes this an unscoped binding, so every get produces a separate activity
    // object.
    super("com.daltazo.legion.ui.forum.ForumPostPublishActivity", "members/com.daltazo.legion.ui.forum.ForumPostPublishActivity", false, ForumPostPublishActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", ForumPostPublishActivity.class, getClass().getClassLoader());
    // The "members/" key requests only the superclass's field injection; LegionActivity itself is
    // never provided through it.
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", ForumPostPublishActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The gateway and superclass bindings are members-injection dependencies only; nothing goes
    // into getBindings because construction needs no arguments.
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ForumPostPublishActivity get() {
    ForumPostPublishActivity result = new ForumPostPublishActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ForumPostPublishActivity object) {
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    supertype.injectMembers(object);
  }

}
