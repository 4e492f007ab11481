/*
 * Dagger binding that creates and injects BannerFragment. attach has to run first, because it
 * resolves the gateway binding and LegionFragment's members binding. get then builds a fragment
 * with the no-arg constructor, and injectMembers sets the gateway before handing the object to the
 * supertype binding so that fields declared in LegionFragment are filled too. getDependencies
 * reports both bindings as members-injection dependencies.
 */
package com.daltazo.legion.ui.widget;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BannerFragment$$InjectAdapter extends Binding<BannerFragment> implements Provider<BannerFragment>, MembersInjector<BannerFragment> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<LegionFragment> supertype;

  public BannerFragment$$InjectAdapter() {
    // The key used for providing, the key used for members injection, false for not a singleton
    // (so every get returns a new fragment), and the class that needs the binding.
    super("com.daltazo.legion.ui.widget.BannerFragment", "members/com.daltazo.legion.ui.widget.BannerFragment", false, BannerFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", BannerFragment.class, getClass().getClassLoader());
    // The members key of the superclass is requested here, so injection continues up the class
    // hierarchy.
    supertype = (Binding<LegionFragment>) linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", BannerFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override
  public BannerFragment get() {
    BannerFragment result = new BannerFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BannerFragment object) {
    // The field has package access, which lets this adapter in the same package assign it
    // directly.
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    supertype.injectMembers(object);
  }
}
