package com.daltazo.legion.ui.trade.brokermenu.repo;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider}-binding for {@code RepoListActivity} that
 * also implements {@code dagger.MembersInjector<RepoListActivity>}, so it
 * can be used both as a {@code Provider<RepoListActivity>} or a
 * {@code MembersInjector<RepoListActivity>}.
 */
public final  class RepoListActivity$$InjectAdapter extends Binding<RepoListActivity>
    implements Provider<RepoListActivity>, MembersInjector<RepoListActivity> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  /**
   * Handles LegionActivity's own injected members, so the base class fields are filled as well.
   */
  private Binding<com.daltazo.legion.ui.LegionActivity> supertype;

  public RepoListActivity$$InjectAdapter() {
    // Two keys: one to provide a new instance, one to inject into an existing instance; false
    // marks it as not a singleton.
    super("com.daltazo.legion.ui.trade.brokermenu.repo.RepoListActivity", "members/com.daltazo.legion.ui.trade.brokermenu.repo.RepoListActivity", false, RepoListActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", RepoListActivity.class, getClass().getClassLoader());
    // The last two arguments allow the supertype to have no injections and mark it as a library
    // binding.
    supertype = (Binding<com.daltazo.legion.ui.LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", RepoListActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gets the dependencies of this object.
   */
  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both dependencies are for member injection only; the no-argument constructor needs nothing.
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of this {@code dagger.internal.Binding}'s type.
   */
  @Override
  public RepoListActivity get() {
    RepoListActivity result = new RepoListActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields and methods on {@code instance}. Subclasses may override this
   * method to inject additional fields and methods in the suggested order.
   */
  @Override
  public void injectMembers(RepoListActivity object) {
    // This class's field is set first, then the superclass members are injected.
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    supertype.injectMembers(object);
  }

}
