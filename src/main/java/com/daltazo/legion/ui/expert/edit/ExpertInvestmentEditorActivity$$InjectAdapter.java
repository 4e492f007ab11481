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
 * {@link com.daltazo.legion.ui.expert.edit.ExpertInvestmentEditorActivity}.
 */
@javax.annotation.Generated("Dagger/internal/codegen")
public final class ExpertInvestmentEditorActivity$$InjectAdapter extends Binding<ExpertInvestmentEditorActivity> implements Provider<ExpertInvestmentEditorActivity>, MembersInjector<ExpertInvestmentEditorActivity> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<AccountDataProvider> accountDataProvider;
  private Binding<LegionActivity> supertype;

  public ExpertInvestmentEditorActivity$$InjectAdapter() {
    super("com.daltazo.legion.ui.expert.edit.ExpertInvestmentEditorActivity", "members/com.daltazo.legion.ui.expert.edit.ExpertInvestmentEditorActivity", false, ExpertInvestmentEditorActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", ExpertInvestmentEditorActivity.class, getClass().getClassLoader());
    accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", ExpertInvestmentEditorActivity.class, getClass().getClassLoader());
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", ExpertInvestmentEditorActivity.class, getClass().getClassLoader(), false, true);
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
  public ExpertInvestmentEditorActivity get() {
    ExpertInvestmentEditorActivity result = new ExpertInvestmentEditorActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ExpertInvestmentEditorActivity object) {
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    object.accountDataProvider = accountDataProvider.get();
    supertype.injectMembers(object);
  }

}
