/*
 * Dagger members injector for LegionWebView. The null provide key means it can only fill the
 * fields of a view built elsewhere, never create one. attach resolves the AccountDataProvider
 * binding, getDependencies reports it for graph validation, and injectMembers copies the provided
 * instance into the view. attach must run first, or the binding field is still null.
 */
package com.daltazo.legion.ui.web;

import com.daltazo.legion.dataprovider.AccountDataProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Injects the members of {@link LegionWebView}.
 */
public final class LegionWebView$$InjectAdapter extends Binding<LegionWebView> implements MembersInjector<LegionWebView> {
  private Binding<AccountDataProvider> accountDataProvider;

  public LegionWebView$$InjectAdapter() {
    super(null, "members/com.daltazo.legion.ui.web.LegionWebView", false, LegionWebView.class);
  }

  /**
   * Used internally to link bindings/providers together at runtime.
   */
  @Override
  public void attach(Linker linker) {
    accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", LegionWebView.class, getClass().getClassLoader());
  }

  /**
   * Used internally to get injectable dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(accountDataProvider);
  }

  /**
   * Used internally to inject dependencies.
   */
  @Override
  public void injectMembers(LegionWebView object) {
    // Writes the package-private field directly, which only works because this adapter shares
    // LegionWebView's package.
    object.accountDataProvider = accountDataProvider.get();
  }

}
