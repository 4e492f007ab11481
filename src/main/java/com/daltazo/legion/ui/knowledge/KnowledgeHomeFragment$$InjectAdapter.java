package com.daltazo.legion.ui.knowledge;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<KnowledgeHomeFragment>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the KnowledgeHomeFragment members marked with {@link javax.inject.Inject}.</li>
 * </ul>
 */
public final class KnowledgeHomeFragment$$InjectAdapter extends Binding<KnowledgeHomeFragment>
    implements Provider<KnowledgeHomeFragment>, MembersInjector<KnowledgeHomeFragment> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<LegionFragment> supertype;

  public KnowledgeHomeFragment$$InjectAdapter() {
    // Keys for provision and for members injection; false makes it unscoped, so every get() builds
    // a new fragment.
    super("com.daltazo.legion.ui.knowledge.KnowledgeHomeFragment", "members/com.daltazo.legion.ui.knowledge.KnowledgeHomeFragment", false, KnowledgeHomeFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", KnowledgeHomeFragment.class, getClass().getClassLoader());
    // The supertype is requested only for its members, as a library binding that needs no
    // injectable fields of its own.
    supertype = (Binding<LegionFragment>) linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", KnowledgeHomeFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather the complete list of bindings the type needs.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  /**
   * Obtain a KnowledgeHomeFragment instance created with its default
   * constructor and with its members injected.
   */
  @Override
  public KnowledgeHomeFragment get() {
    // Built through the default constructor, since the system also recreates fragments that way.
    KnowledgeHomeFragment result = new KnowledgeHomeFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the annotated fields in the given instance, satisfying their
   * dependencies, then injects the supertype's members.
   */
  @Override
  public void injectMembers(KnowledgeHomeFragment object) {
    // This class's own field is set first, then the supertype's members.
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    supertype.injectMembers(object);
  }
}
