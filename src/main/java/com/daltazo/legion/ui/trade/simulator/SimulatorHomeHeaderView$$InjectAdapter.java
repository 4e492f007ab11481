/*
 * Supplies SimulatorHomeHeaderView instances to Dagger and fills their injected fields. attach
 * must run first: it looks up the UIUtils binding and the members binding of LegionFragment, and
 * until then both are null. get builds a header with its no-argument constructor and injects it.
 * injectMembers sets uiUtils and then lets the supertype fill the fields inherited from
 * LegionFragment.
 */
package com.daltazo.legion.ui.trade.simulator;

import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.UIUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SimulatorHomeHeaderView$$InjectAdapter extends Binding<SimulatorHomeHeaderView> implements Provider<SimulatorHomeHeaderView>, MembersInjector<SimulatorHomeHeaderView> {
  private Binding<UIUtils> uiUtils;
  private Binding<LegionFragment> supertype;

  public SimulatorHomeHeaderView$$InjectAdapter() {
    // Not a singleton, so each get call returns a new header fragment.
    super("com.daltazo.legion.ui.trade.simulator.SimulatorHomeHeaderView", "members/com.daltazo.legion.ui.trade.simulator.SimulatorHomeHeaderView", false, SimulatorHomeHeaderView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    uiUtils = (Binding<UIUtils>) linker.requestBinding("com.daltazo.legion.ui.UIUtils", SimulatorHomeHeaderView.class);
    supertype = (Binding<LegionFragment>) linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", SimulatorHomeHeaderView.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(uiUtils);
    // Both bindings are needed only for members injection, because construction takes no
    // arguments.
    injectMembersBindings.add(supertype);
  }

  @Override
  public SimulatorHomeHeaderView get() {
    SimulatorHomeHeaderView result = new SimulatorHomeHeaderView();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SimulatorHomeHeaderView object) {
    object.uiUtils = uiUtils.get();
    supertype.injectMembers(object);
  }

}
