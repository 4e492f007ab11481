/*
 * Supplies RegisterActivity instances to the Dagger object graph and fills their injected fields.
 * The linker calls attach first to resolve two bindings: the HTTP gateway and the members injector
 * for LegionActivity. getDependencies reports both as member-injection needs. get and
 * injectMembers then read them, so attach must have run before either; otherwise the binding
 * fields are still null.
 */
package com.daltazo.legion.ui.user;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class providing Dagger added injection code.
 */
public final class RegisterActivity$$InjectAdapter extends Binding<RegisterActivity> 
  implements Provider<RegisterActivity>, MembersInjector<RegisterActivity>{
  private Binding<com.daltazo.legion.http.LegionHttpOutboundGateway> legionHttpOutboundGateway; 
  private Binding<LegionActivity> supertype; 

  public RegisterActivity$$InjectAdapter() {
      // The arguments are the key used to provide the type, the key used for member injection, a
      // non-singleton flag and the class. The members key uses the same "members/" form that
      // attach requests for the supertype.
      super("com.daltazo.legion.ui.user.RegisterActivity", "members/com.daltazo.legion.ui.user.RegisterActivity", false, com.daltazo.legion.ui.user.RegisterActivity.class);
    }

  @Override
  public void attach(Linker linker) {
   legionHttpOutboundGateway = (Binding<com.daltazo.legion.http.LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", com.daltazo.legion.ui.user.RegisterActivity.class, getClass().getClassLoader());
   // The superclass is requested by its members key, not its provide key, because only its fields
   // are injected here; the instance itself comes from get.
   supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", com.daltazo.legion.ui.user.RegisterActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
   injectMembersBindings.add(legionHttpOutboundGateway);
   injectMembersBindings.add(supertype);
  }

  @Override
  public com.daltazo.legion.ui.user.RegisterActivity get() {
    com.daltazo.legion.ui.user.RegisterActivity result = new com.daltazo.legion.ui.user.RegisterActivity();
    // The instance comes from the no-argument constructor, so every dependency arrives through
    // fields rather than constructor parameters.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.daltazo.legion.ui.user.RegisterActivity object) {
   object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
   // The subclass field is set first, then injection is handed to the LegionActivity binding, so
   // the fields of the whole class chain are filled.
   supertype.injectMembers(object);
  }

}
