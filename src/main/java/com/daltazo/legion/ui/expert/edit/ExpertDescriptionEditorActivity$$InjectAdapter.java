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
 * {@link com.daltazo.legion.ui.expert.edit.ExpertDescriptionEditorActivity}.
 */
@javax.annotation.Generated("Dagger/internal/codegen")
public final class ExpertDescriptionEditorActivity$$InjectAdapter extends Binding<ExpertDescriptionEditorActivity> implements Provider<ExpertDescriptionEditorActivity>, MembersInjector<ExpertDescriptionEditorActivity> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<AccountDataProvider> accountDataProvider;
  private Binding<LegionActivity> supertype;

  public ExpertDescriptionEditorActivity$$InjectAdapter() {
    super("com.daltazo.legion.ui.expert.edit.ExpertDescriptionEditorActivity", "members/com.daltazo.legion.ui.expert.edit.ExpertDescriptionEditorActivity", false, ExpertDescriptionEditorActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", ExpertDescriptionEditorActivity.class, getClass().getClassLoader());
    accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", ExpertDescriptionEditorActivity.class, getClass().getClassLoader());
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", ExpertDescriptionEditorActivity.class, getClass().getClassLoader(), false, true);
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
  public ExpertDescriptionEditorActivity get() {
    ExpertDescriptionEditorActivity result = new ExpertDescriptionEditorActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ExpertDescriptionEditorActivity object) {
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    object.accountDataProvider = accountDataProvider.get();
    supertype.injectMembers(object);
  }

}
