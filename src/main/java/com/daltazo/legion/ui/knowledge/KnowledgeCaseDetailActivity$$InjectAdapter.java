/*
 * Dagger binding that creates KnowledgeCaseDetailActivity objects and fills their injected
 * members. attach must run first: it asks the linker for the gateway binding and for the members
 * binding of LegionActivity. getDependencies reports both bindings so the graph can resolve them.
 * injectMembers then sets the gateway field and passes the same object to the supertype binding,
 * so fields injected in the parent class are filled as well.
 */
package com.daltazo.legion.ui.knowledge;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class KnowledgeCaseDetailActivity$$InjectAdapter extends Binding<KnowledgeCaseDetailActivity> implements Provider<KnowledgeCaseDetailActivity>, MembersInjector<KnowledgeCaseDetailActivity> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<LegionActivity> supertype;

  public KnowledgeCaseDetailActivity$$InjectAdapter() {
    // The first key is the provides key, the second is the members key, and false marks the
    // binding as not a singleton.
    super("com.daltazo.legion.ui.knowledge.KnowledgeCaseDetailActivity", "members/com.daltazo.legion.ui.knowledge.KnowledgeCaseDetailActivity", false, KnowledgeCaseDetailActivity.class);
  }

  @Override public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", KnowledgeCaseDetailActivity.class, getClass().getClassLoader());
    // The members key asks only for LegionActivity's injected fields, not for a way to construct
    // it.
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", KnowledgeCaseDetailActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  /**
   * This path uses the no-argument constructor; an activity that the system creates gets its
   * fields through injectMembers alone.
   */
  @Override public KnowledgeCaseDetailActivity get() {
    KnowledgeCaseDetailActivity result = new KnowledgeCaseDetailActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(KnowledgeCaseDetailActivity object) {
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    // The subclass field is set first, then the parent's fields are filled on the same object.
    supertype.injectMembers(object);
  }

}
