/*
 * Lets Dagger build and fill a RealTradePlacementView. attach looks up bindings for UIUtils,
 * LayoutInflater and the LegionFragment members, and getDependencies reports all three for members
 * injection. get constructs the view with its no-arg constructor, and injectMembers sets the two
 * fields before handing off to the superclass binding. attach must run before get or
 * injectMembers, since the binding fields are null until it does.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.LayoutInflater;

import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.UIUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RealTradePlacementView$$InjectAdapter extends Binding<RealTradePlacementView>
    implements Provider<RealTradePlacementView>, MembersInjector<RealTradePlacementView> {
  private Binding<UIUtils> uiUtils;
  private Binding<LayoutInflater> layoutInflater;
  private Binding<LegionFragment> supertype;

  public RealTradePlacementView$$InjectAdapter() {
    // The first key is the provider key and the second the members-injection key; false marks the
    // binding as not a singleton, so each get builds a new view.
    super("com.daltazo.legion.ui.trade.real.RealTradePlacementView", "members/com.daltazo.legion.ui.trade.real.RealTradePlacementView", false,
        RealTradePlacementView.class);
  }

  @Override
  public void attach(Linker linker) {
    uiUtils = (Binding<UIUtils>) linker.requestBinding("com.daltazo.legion.ui.UIUtils", RealTradePlacementView.class);
    layoutInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", RealTradePlacementView.class);
    // Requested by members key, so LegionFragment's own @Inject fields are filled through this
    // binding rather than by constructing a LegionFragment.
    supertype = (Binding<LegionFragment>) linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", RealTradePlacementView.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(uiUtils);
    injectMembersBindings.add(layoutInflater);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RealTradePlacementView get() {
    RealTradePlacementView result = new RealTradePlacementView();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RealTradePlacementView object) {
    object.uiUtils = uiUtils.get();
    object.layoutInflater = layoutInflater.get();
    // Superclass fields are injected after the subclass's own two fields.
    supertype.injectMembers(object);
  }

}
