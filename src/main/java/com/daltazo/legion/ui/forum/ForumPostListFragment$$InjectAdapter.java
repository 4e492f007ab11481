/*
 * Supplies ForumPostListFragment instances with their injected fields filled, for a Dagger object
 * graph. The linker calls attach first, which resolves a binding for the HTTP gateway and a
 * members-only binding for the LegionFragment superclass. get creates a fragment with its
 * no-argument constructor and hands it to injectMembers. injectMembers sets the gateway field and
 * then lets the superclass binding fill the inherited fields. attach must have run before get or
 * injectMembers, since both read the two binding fields it sets.
 */
package com.daltazo.legion.ui.forum;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that provides and injects the members of {@link ForumPostListFragment}.
 */
public final class ForumPostListFragment$$InjectAdapter extends Binding<ForumPostListFragment> implements Provider<ForumPostListFragment>, MembersInjector<ForumPostListFragment> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<LegionFragment> supertype;

  public ForumPostListFragment$$InjectAdapter() {
    // The first key is the provide key and the second, with the "members/" prefix, is the
    // members-injection key. The false argument means the binding is not a singleton, so each get
    // builds a new fragment.
    super("com.daltazo.legion.ui.forum.ForumPostListFragment", "members/com.daltazo.legion.ui.forum.ForumPostListFragment", false, ForumPostListFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", ForumPostListFragment.class, getClass().getClassLoader());
    // Only the superclass's members key is requested, so its field injection is reused without the
    // binding ever constructing a LegionFragment.
    supertype = (Binding<LegionFragment>) linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", ForumPostListFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are declared as members-injection dependencies. getBindings gets nothing
    // because the fragment's constructor takes no arguments.
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ForumPostListFragment get() {
    ForumPostListFragment result = new ForumPostListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ForumPostListFragment object) {
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    supertype.injectMembers(object);
  }

}
