package com.daltazo.legion.ui.expert;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ExpertViewPointPublishActivity>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 *   - Injecting the annotated fields.
 *   - Injecting the fields marked as {@link javax.inject.Inject}.
 *   - Injecting into the super class.
 */
public final class ExpertViewPointPublishActivity$$InjectAdapter extends Binding<ExpertViewPointPublishActivity>
    implements Provider<ExpertViewPointPublishActivity>, MembersInjector<ExpertViewPointPublishActivity> {
  /**
   * Both stay null until attach runs; calling injectMembers earlier fails.
   */
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<LegionActivity> supertype;

  public ExpertViewPointPublishActivity$$InjectAdapter() {
    // The false marks this binding as not a singleton, so every get() builds a new activity.
    super("com.daltazo.legion.ui.expert.ExpertViewPointPublishActivity", "members/com.daltazo.legion.ui.expert.ExpertViewPointPublishActivity", false, ExpertViewPointPublishActivity.class);
  }

  /**
   * Used internally by Dagger to inject fields from the dependencies.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", ExpertViewPointPublishActivity.class, getClass().getClassLoader());
    // The false, true arguments let LegionActivity have no injectable members without being
    // reported as an error or unused binding.
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", ExpertViewPointPublishActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally by Dagger to collect the bindings this one depends on.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members bindings are listed because the activity is built with its no-arg constructor
    // and has no constructor dependencies.
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of this binding.
   */
  @Override
  public ExpertViewPointPublishActivity get() {
    ExpertViewPointPublishActivity result = new ExpertViewPointPublishActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance, as well as any inherited
   * fields, using the bindings created in {@link #attach} method.
   */
  @Override
  public void injectMembers(ExpertViewPointPublishActivity object) {
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    // The subclass field is set first, then the LegionActivity fields.
    supertype.injectMembers(object);
  }
}
