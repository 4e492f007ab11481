/*
 * Lets Dagger create and field-inject ExpertDetailActivity. attach asks the linker for bindings of
 * the three injected field types and for the members binding of LegionActivity, and
 * getDependencies reports those same four for graph checks. injectMembers copies a value from each
 * field binding into the activity, then lets the LegionActivity binding fill the inherited fields.
 * attach must run before get or injectMembers, because the four binding fields stay null until
 * then.
 */
package com.daltazo.legion.ui.expert.detail;

import com.daltazo.legion.core.SharePopupWindow;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ExpertDetailActivity$$InjectAdapter extends Binding<ExpertDetailActivity> implements Provider<ExpertDetailActivity>, MembersInjector<ExpertDetailActivity> {
  private Binding<SharePopupWindow> sharePopupWindow;
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<AccountDataProvider> accountDataProvider;
  private Binding<LegionActivity> supertype;

  public ExpertDetailActivity$$InjectAdapter() {
    // The first key serves get(), the members/ key serves injectMembers, and false marks the
    // binding as not a singleton.
    super("com.daltazo.legion.ui.expert.detail.ExpertDetailActivity", "members/com.daltazo.legion.ui.expert.detail.ExpertDetailActivity", false, com.daltazo.legion.ui.expert.detail.ExpertDetailActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    sharePopupWindow = (Binding<SharePopupWindow>) linker.requestBinding("com.daltazo.legion.core.SharePopupWindow", ExpertDetailActivity.class, getClass().getClassLoader());
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", ExpertDetailActivity.class, getClass().getClassLoader());
    accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", ExpertDetailActivity.class, getClass().getClassLoader());
    // Only the members/ key of LegionActivity is requested, so the parent's injected fields get
    // filled without ever building a LegionActivity.
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", ExpertDetailActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into injectMembersBindings and none into getBindings, since get() uses the
    // no-argument constructor and every dependency arrives through fields.
    injectMembersBindings.add(sharePopupWindow);
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(accountDataProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ExpertDetailActivity get() {
    ExpertDetailActivity result = new ExpertDetailActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ExpertDetailActivity object) {
    object.sharePopupWindow = sharePopupWindow.get();
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    object.accountDataProvider = accountDataProvider.get();
    supertype.injectMembers(object);
  }

}
