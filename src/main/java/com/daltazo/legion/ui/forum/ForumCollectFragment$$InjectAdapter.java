package com.daltazo.legion.ui.forum;

import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ForumCollectFragment>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the fields of type {@code ForumCollectFragment}.
 * </ul>
 */
public final class ForumCollectFragment$$InjectAdapter extends Binding<ForumCollectFragment> implements Provider<ForumCollectFragment>, MembersInjector<ForumCollectFragment> {
  private Binding<AccountDataProvider> accountDataProvider;
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<LegionFragment> supertype;

  public ForumCollectFragment$$InjectAdapter() {
    // The third argument is false, so this binding is not a singleton and each get() builds a new
    // fragment.
    super("com.daltazo.legion.ui.forum.ForumCollectFragment", "members/com.daltazo.legion.ui.forum.ForumCollectFragment", false, ForumCollectFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The keys are fully qualified type names and must match the bindings registered in the graph.
    accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", ForumCollectFragment.class, getClass().getClassLoader());
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", ForumCollectFragment.class, getClass().getClassLoader());
    // Uses the members key for the superclass. The flag false lets LegionFragment have no
    // injectable fields of its own.
    supertype = (Binding<LegionFragment>) linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", ForumCollectFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are members-injection dependencies only, since the fragment is created through its
    // no-arg constructor.
    injectMembersBindings.add(accountDataProvider);
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ForumCollectFragment get() {
    ForumCollectFragment result = new ForumCollectFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<ForumCollectFragment>}.
   */
  @Override
  public void injectMembers(ForumCollectFragment object) {
    object.accountDataProvider = accountDataProvider.get();
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    // This class's own fields are set first, then the superclass's fields.
    supertype.injectMembers(object);
  }

}
