package com.daltazo.legion.ui.expert.edit;

import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injection binding for the members of class
 * {@link com.daltazo.legion.ui.expert.edit.ExpertNameEditorActivity}.
 */
@javax.annotation.Generated("Dagger/internal/codegen")
public final class ExpertNameEditorActivity$$InjectAdapter extends Binding<ExpertNameEditorActivity> implements Provider<ExpertNameEditorActivity>, MembersInjector<ExpertNameEditorActivity> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<AccountDataProvider> accountDataProvider;
  private Binding<LegionActivity> supertype;

  public ExpertNameEditorActivity$$InjectAdapter() {
    super("com.daltazo.legion.ui.expert.edit.ExpertNameEditorActivity", "members/com.daltazo.legion.ui.expert.edit.ExpertNameEditorActivity", false, ExpertNameEditorActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", ExpertNameEditorActivity.class, getClass().getClassLoader());
    accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", ExpertNameEditorActivity.class, getClass().getClassLoader());
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", ExpertNameEditorActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally get dependencies for not-singleton types and provide them for Provider&lt;T&gt;.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(accountDataProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ExpertNameEditorActivity get() {
    ExpertNameEditorActivity result = new ExpertNameEditorActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ExpertNameEditorActivity object) {
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    object.accountDataProvider = accountDataProvider.get();
    supertype.injectMembers(object);
  }

}
