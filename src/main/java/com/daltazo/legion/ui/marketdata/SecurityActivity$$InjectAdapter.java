package com.daltazo.legion.ui.marketdata;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<MembersInjector>} implementation which satisfies
 * dependencies of instances of {@code SecurityActivity}, any Injectable
 * fields declared by that class or any of its superclasses, and any of its
 * applicable supertypes' Injectable fields.  You can use this adapter
 * within another {@code Binding} to inject the members of an instance of
 * {@code SecurityActivity}.
 */
public final class SecurityActivity$$InjectAdapter extends Binding<SecurityActivity>
    implements MembersInjector<SecurityActivity> {

  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<LegionActivity> supertype;

  public SecurityActivity$$InjectAdapter() {
    // This is a members-only binding with no provide key. It is not a singleton and is keyed by
    // the "members/" prefix.
    super(null, "members/com.daltazo.legion.ui.marketdata.SecurityActivity", false, SecurityActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding(
        "com.daltazo.legion.http.LegionHttpOutboundGateway", SecurityActivity.class, getClass().getClassLoader());
    supertype = (Binding<LegionActivity>) linker.requestBinding(
        "members/com.daltazo.legion.ui.LegionActivity", SecurityActivity.class,
        getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are member-injection dependencies, so they are linked before injectMembers
    // runs.
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(SecurityActivity object) {
    // The field is package-private and assigned directly, so this adapter must stay in
    // SecurityActivity's package. The supertype then injects LegionActivity's own fields.
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    supertype.injectMembers(object);
  }

}
