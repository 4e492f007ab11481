package com.daltazo.legion.ui.trade.simulator;

import android.content.Context;
import android.view.LayoutInflater;

import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.UIUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/** A {@code Binder<SimulatorHomeSecuritiesView>} implementation which satisfies
 * dependencies of instances at injection time, including any direct {@code @Inject}-annotated
 * members on the class. **/
public final class SimulatorHomeSecuritiesView$$InjectAdapter extends Binding<SimulatorHomeSecuritiesView>
    implements Provider<SimulatorHomeSecuritiesView>, MembersInjector<SimulatorHomeSecuritiesView> {
  /**
   * Binding handles, filled in attach; they stay null until the linker has run.
   */
  private Binding<UIUtils> uiUtils;
  private Binding<LayoutInflater> layoutInflater;
  private Binding<Context> context;
  private Binding<LegionFragment> supertype;

  /**
   * The binding has no provider key of its own, only the members key, and is not a singleton.
   */
  public SimulatorHomeSecuritiesView$$InjectAdapter() {
    super("com.daltazo.legion.ui.trade.simulator.SimulatorHomeSecuritiesView", "members/com.daltazo.legion.ui.trade.simulator.SimulatorHomeSecuritiesView", false, SimulatorHomeSecuritiesView.class);
  }

  /** Used internally by Dagger to link bindings/provides together at runtime. **/
  @Override
  public void attach(Linker linker) {
    // One binding is requested per injected field, including Context, plus the LegionFragment
    // members binding for inherited fields.
    uiUtils = (Binding<UIUtils>)linker.requestBinding("com.daltazo.legion.ui.UIUtils", SimulatorHomeSecuritiesView.class);
    layoutInflater = (Binding<LayoutInflater>)linker.requestBinding("android.view.LayoutInflater", SimulatorHomeSecuritiesView.class);
    context = (Binding<Context>)linker.requestBinding("android.content.Context", SimulatorHomeSecuritiesView.class);
    supertype = (Binding<LegionFragment>)linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", SimulatorHomeSecuritiesView.class, false, true);

  }

  /** Used internally by Dagger to collect dependencies for static and injected bindings. **/
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every handle goes in the members set because injection here is field-only.
    injectMembersBindings.add(uiUtils);
    injectMembersBindings.add(layoutInflater);
    injectMembersBindings.add(context);
    injectMembersBindings.add(supertype);
  }

  /** Returns the fully injected instance described by this binding **/
  @Override
  public SimulatorHomeSecuritiesView get() {
    // Builds with the no-argument constructor, then injects fields; the fragment is usable only
    // after this.
    SimulatorHomeSecuritiesView result = new SimulatorHomeSecuritiesView();
    injectMembers(result);
    return result;
  }

  /** Injects any member fields and/or constructor parameters of {@code object}. **/
  @Override
  public void injectMembers(SimulatorHomeSecuritiesView object) {
    object.uiUtils = uiUtils.get();
    object.layoutInflater = layoutInflater.get();
    object.context = context.get();
    // Superclass members are injected after this class's own three fields.
    supertype.injectMembers(object);
  }

}
