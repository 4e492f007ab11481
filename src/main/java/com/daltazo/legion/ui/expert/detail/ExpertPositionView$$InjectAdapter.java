/*
 * Supplies ExpertPositionView fragments to a Dagger 1 object graph. attach resolves the Context,
 * LayoutInflater and LegionFragment member bindings through the Linker, and getDependencies
 * reports them. get or injectMembers then fills the two fields and hands the same object to the
 * LegionFragment members binding. attach must run before get or injectMembers, because the three
 * binding fields stay null until then.
 */
package com.daltazo.legion.ui.expert.detail;

import android.content.Context;
import android.view.LayoutInflater;

import com.daltazo.legion.ui.LegionFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ExpertPositionView$$InjectAdapter extends Binding<ExpertPositionView> implements Provider<ExpertPositionView>, MembersInjector<ExpertPositionView> {
  private Binding<Context> context;
  private Binding<LayoutInflater> layoutInflater;
  private Binding<LegionFragment> supertype;

  /**
   * Registers both a provide key and a members key, so this one adapter serves requests for a new
   * fragment and for injecting an existing one.
   */
  public ExpertPositionView$$InjectAdapter() {
    super("com.daltazo.legion.ui.expert.detail.ExpertPositionView", "members/com.daltazo.legion.ui.expert.detail.ExpertPositionView", false, ExpertPositionView.class);
  }

  @Override public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", ExpertPositionView.class, getClass().getClassLoader());
    layoutInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", ExpertPositionView.class, getClass().getClassLoader());
    // The members prefix asks only for field injection of the superclass, so LegionFragment's own
    // injected fields are filled on the same object.
    supertype = (Binding<LegionFragment>) linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", ExpertPositionView.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Only members bindings are reported, because the no-argument constructor used by get needs
   * nothing.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(context);
    injectMembersBindings.add(layoutInflater);
    injectMembersBindings.add(supertype);
  }

  /**
   * Every call builds a fresh fragment and fully injects it before returning.
   */
  @Override public ExpertPositionView get() {
    ExpertPositionView result = new ExpertPositionView();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ExpertPositionView object) {
    object.context = context.get();
    object.layoutInflater = layoutInflater.get();
    supertype.injectMembers(object);
  }
}
