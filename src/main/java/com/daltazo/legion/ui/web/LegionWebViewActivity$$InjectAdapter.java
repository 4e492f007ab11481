/*
 * Dagger binding that both creates LegionWebViewActivity through its no-argument constructor and
 * fills its injected fields. attach resolves the SharePopupWindow binding and the members binding
 * of LegionActivity. injectMembers sets this class's field, then hands the same object to the
 * superclass injector so fields declared in LegionActivity are filled too. Both bindings are
 * reported as member-injection dependencies, and attach must run before get or injectMembers.
 */
package com.daltazo.legion.ui.web;

import com.daltazo.legion.core.SharePopupWindow;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides {@link LegionWebViewActivity} and injects its members.
 */
public final class LegionWebViewActivity$$InjectAdapter extends Binding<LegionWebViewActivity> implements Provider<LegionWebViewActivity>, MembersInjector<LegionWebViewActivity> {
  private Binding<SharePopupWindow> sharePopupWindow;
  private Binding<LegionActivity> supertype;

  public LegionWebViewActivity$$InjectAdapter() {
    super("com.daltazo.legion.ui.web.LegionWebViewActivity", "members/com.daltazo.legion.ui.web.LegionWebViewActivity", false, LegionWebViewActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at runtime.
   */
  @Override
  public void attach(Linker linker) {
    sharePopupWindow = (Binding<SharePopupWindow>) linker.requestBinding("com.daltazo.legion.core.SharePopupWindow", LegionWebViewActivity.class, getClass().getClassLoader());
    // The "members/" key asks for LegionActivity's field injector rather than a provider, so no
    // separate LegionActivity instance is ever created here.
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", LegionWebViewActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to get injectable dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(sharePopupWindow);
    injectMembersBindings.add(supertype);
  }

  /**
   * Creates a new instance with its members injected.
   */
  @Override
  public LegionWebViewActivity get() {
    LegionWebViewActivity result = new LegionWebViewActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject dependencies.
   */
  @Override
  public void injectMembers(LegionWebViewActivity object) {
    object.sharePopupWindow = sharePopupWindow.get();
    // Delegating to the superclass injector is what fills inherited fields; without it only
    // sharePopupWindow would be set.
    supertype.injectMembers(object);
  }

}
