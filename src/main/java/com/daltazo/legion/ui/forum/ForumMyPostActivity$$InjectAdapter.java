package com.daltazo.legion.ui.forum;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class representing compile-time dependency injection
 * information.  This class allows the field {@link #legionHttpOutboundGateway}
 * to be set on {@link com.daltazo.legion.ui.forum.ForumMyPostActivity} objects.
 */
public final class ForumMyPostActivity$$InjectAdapter extends Binding<ForumMyPostActivity> implements Provider<ForumMyPostActivity>, MembersInjector<ForumMyPostActivity> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<LegionActivity> supertype;

  public ForumMyPostActivity$$InjectAdapter() {
    // Second key is the members-only key. The false flag marks this binding as not a singleton.
    super("com.daltazo.legion.ui.forum.ForumMyPostActivity", "members/com.daltazo.legion.ui.forum.ForumMyPostActivity", false, ForumMyPostActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.
   */
  @Override
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>)linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", ForumMyPostActivity.class, getClass().getClassLoader());
    // Requested under the members key so fields injected into LegionActivity are also set on this
    // activity.
    supertype = (Binding<LegionActivity>)linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", ForumMyPostActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graphs.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members-injection dependencies are listed, since get() uses the no-argument
    // constructor.
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ForumMyPostActivity get() {
    ForumMyPostActivity result = new ForumMyPostActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ForumMyPostActivity object) {
    // This class's field is set first, then the supertype's injected fields.
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    supertype.injectMembers(object);
  }

}
