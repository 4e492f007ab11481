/*
 * Supplies dependency injection for ExpertPriceEditorActivity. attach looks up bindings for the
 * HTTP gateway, the two data providers and LegionActivity's members. getDependencies reports all
 * four as members-injection dependencies. injectMembers fills the three fields and then hands the
 * object to the LegionActivity binding. get builds a new activity and injects it. attach must run
 * before injectMembers or get, because the binding fields stay null until then.
 */
package com.daltazo.legion.ui.expert.edit;

import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ExpertPriceEditorActivity$$InjectAdapter extends Binding<ExpertPriceEditorActivity> implements MembersInjector<ExpertPriceEditorActivity>, Provider<ExpertPriceEditorActivity> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<AccountDataProvider> accountDataProvider;
  private Binding<TradeAccountDataProvider> tradeAccountDataProvider;
  private Binding<LegionActivity> supertype;

  public ExpertPriceEditorActivity$$InjectAdapter() {
    // The first key names the type itself, and the second, prefixed "members/", names only its
    // field injection. The false flag marks the binding as not a singleton.
    super("com.daltazo.legion.ui.expert.edit.ExpertPriceEditorActivity", "members/com.daltazo.legion.ui.expert.edit.ExpertPriceEditorActivity", false, ExpertPriceEditorActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", ExpertPriceEditorActivity.class, getClass().getClassLoader());
    accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", ExpertPriceEditorActivity.class, getClass().getClassLoader());
    tradeAccountDataProvider = (Binding<TradeAccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.TradeAccountDataProvider", ExpertPriceEditorActivity.class, getClass().getClassLoader());
    // The parent is requested by its "members/" key, so this binding only injects LegionActivity's
    // fields and never constructs a LegionActivity.
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", ExpertPriceEditorActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(accountDataProvider);
    injectMembersBindings.add(tradeAccountDataProvider);
    // Every binding goes into the members set and none into the get set, since each one is used
    // only to fill fields.
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(ExpertPriceEditorActivity object) {
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    object.accountDataProvider = accountDataProvider.get();
    object.tradeAccountDataProvider = tradeAccountDataProvider.get();
    // The subclass's own three fields are set first, then the inherited fields are filled by the
    // parent's binding.
    supertype.injectMembers(object);
  }

  @Override
  public ExpertPriceEditorActivity get() {
    ExpertPriceEditorActivity result = new ExpertPriceEditorActivity();
    // Each call returns a fresh activity, fully injected before it is returned.
    injectMembers(result);
    return result;
  }
}
