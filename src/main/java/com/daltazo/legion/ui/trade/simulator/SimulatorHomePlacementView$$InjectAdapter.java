package com.daltazo.legion.ui.trade.simulator;

import android.view.LayoutInflater;

import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.UIUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/** A {@code Binder<SimulatorHomePlacementView>} implementation which satisfies
 * dependencies of instances at injection time, including any direct {@code @Inject}-annotated
 * members on the class. **/
public final class SimulatorHomePlacementView$$InjectAdapter extends Binding<SimulatorHomePlacementView>
    implements Provider<SimulatorHomePlacementView>, MembersInjector<SimulatorHomePlacementView> {
  /**
   * Binding handles, filled in attach; they stay null until the linker has run.
   */
  private Binding<UIUtils> uiUtils;
  private Binding<LayoutInflater> layoutInflater;
  private Binding<LegionFragment> supertype;

  /**
   * The binding has no provider key of its own, only the members key, and is not a singleton.
   */
  public SimulatorHomePlacementView$$InjectAdapter() {
    super("com.daltazo.legion.ui.trade.simulator.SimulatorHomePlacementView", "members/com.daltazo.legion.ui.trade.simulator.SimulatorHomePlacementView", false, SimulatorHomePlacementView.class);
  }

  /** Used internally by Dagger to link bindings/provides together at runtime. **/
  @Override
  public void attach(Linker linker) {
    // Requests one binding per injected field of the fragment, keyed by type name, plus the
    // LegionFragment members binding so that inherited fields are injected as well.
    uiUtils = (Binding<UIUtils>)linker.requestBinding("com.daltazo.legion.ui.UIUtils", SimulatorHomePlacementView.class);
    layoutInflater = (Binding<LayoutInflater>)linker.requestBinding("android.view.LayoutInflater", SimulatorHomePlacementView.class);
    supertype = (Binding<LegionFragment>)linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", SimulatorHomePlacementView.class, false, true);

  }

  /** Used internally by Dagger to collect dependencies for static and injected bindings. **/
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go in the members set because the fragment gets field injection only, with no
    // constructor parameters.
    injectMembersBindings.add(uiUtils);
    injectMembersBindings.add(layoutInflater);
    injectMembersBindings.add(supertype);
  }

  /** Returns the fully injected instance described by this binding **/
  @Override
  public SimulatorHomePlacementView get() {
    // Builds with the no-argument constructor, then injects fields, so the instance is not ready
    // until this method returns.
    SimulatorHomePlacementView result = new SimulatorHomePlacementView();
    injectMembers(result);
    return result;
  }

  /** Injects any member fields and/or constructor parameters of {@code object}. **/
  @Override
  public void injectMembers(SimulatorHomePlacementView object) {
    object.uiUtils = uiUtils.get();
    object.layoutInflater = layoutInflater.get();
    // Superclass members are injected after this class's fields.
    supertype.injectMembers(object);
  }

}
