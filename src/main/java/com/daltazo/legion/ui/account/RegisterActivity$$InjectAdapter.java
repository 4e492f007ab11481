/*
 * Supplies RegisterActivity instances and fills their injected fields for Dagger's object graph.
 * attach resolves the gateway binding and LegionActivity's members binding through the Linker.
 * getDependencies reports both so the graph can check them. injectMembers sets the gateway field
 * and then hands the object to the LegionActivity binding. attach must run before get or
 * injectMembers, because both binding fields stay null until it does.
 */
package com.daltazo.legion.ui.account;

import com.daltazo.legion.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a contract: a {@link dagger.MembersInjector} that injects
 * the dependencies of a {@link RegisterActivity}, and can inject the fields of instances that
 * are instances of {@code RegisterActivity}.
 */
@SuppressWarnings("unused")
public final class RegisterActivity$$InjectAdapter extends Binding<RegisterActivity>
    implements Provider<RegisterActivity>, MembersInjector<RegisterActivity> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<LegionActivity> supertype;

  public RegisterActivity$$InjectAdapter() {
    // The provide key is the class name and the members key carries the "members/" prefix. The
    // false argument marks the binding as not a singleton, so each get call builds a new activity.
    super("com.daltazo.legion.ui.account.RegisterActivity", "members/com.daltazo.legion.ui.account.RegisterActivity", false, RegisterActivity.class);
  }

  @Override public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.LegionHttpOutboundGateway", RegisterActivity.class);
    // The trailing false, true request LegionActivity's members binding as a library binding,
    // without requiring it to have injections of its own.
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", RegisterActivity.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RegisterActivity get() {
    RegisterActivity result = new RegisterActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RegisterActivity object) {
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    // Supertype injection runs after this class's own field, so fields declared on LegionActivity
    // are filled as well.
    supertype.injectMembers(object);
  }

}
