/*
 * Creates ExpertOwnDetailActivity and injects its fields for Dagger's object graph. attach asks
 * the Linker for one binding per injected field, plus the members binding of LegionActivity, and
 * getDependencies reports those same five bindings so the graph can link them. get builds the
 * activity with its no-arg constructor and hands it to injectMembers, which fills the four fields
 * and then lets the superclass binding inject LegionActivity's own members. attach has to run
 * before get or injectMembers, because until then every Binding field is null.
 */
package com.daltazo.legion.ui.expert.detail;

import com.daltazo.legion.core.SharePopupWindow;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Used by the compiler. Do not use.
 */
public final class ExpertOwnDetailActivity$$InjectAdapter extends Binding<ExpertOwnDetailActivity>
		implements Provider<ExpertOwnDetailActivity>, MembersInjector<ExpertOwnDetailActivity> {
	private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
	private Binding<AccountDataProvider> accountDataProvider;
	private Binding<TradeAccountDataProvider> tradeAccountDataProvider;
	private Binding<SharePopupWindow> sharePopupWindow;
	private Binding<LegionActivity> supertype;

	public ExpertOwnDetailActivity$$InjectAdapter() {
		// The first key provides the activity and the second, prefixed members/, names its field
		// injector; false leaves the binding unscoped, so each get() builds a new instance.
		super("com.daltazo.legion.ui.expert.detail.ExpertOwnDetailActivity", "members/com.daltazo.legion.ui.expert.detail.ExpertOwnDetailActivity", false, ExpertOwnDetailActivity.class);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", ExpertOwnDetailActivity.class, getClass().getClassLoader());
		accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", ExpertOwnDetailActivity.class, getClass().getClassLoader());
		tradeAccountDataProvider = (Binding<TradeAccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.TradeAccountDataProvider", ExpertOwnDetailActivity.class, getClass().getClassLoader());
		sharePopupWindow = (Binding<SharePopupWindow>) linker.requestBinding("com.daltazo.legion.core.SharePopupWindow", ExpertOwnDetailActivity.class, getClass().getClassLoader());
		// The members/ key asks for LegionActivity's field injector rather than a provider, so it
		// covers only inherited @Inject fields, not construction.
		supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", ExpertOwnDetailActivity.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// All five go into the members set and none into getBindings, since the activity is built
		// by its no-arg constructor and takes no constructor arguments.
		injectMembersBindings.add(legionHttpOutboundGateway);
		injectMembersBindings.add(accountDataProvider);
		injectMembersBindings.add(tradeAccountDataProvider);
		injectMembersBindings.add(sharePopupWindow);
		injectMembersBindings.add(supertype);
	}

	@Override
	public ExpertOwnDetailActivity get() {
		ExpertOwnDetailActivity result = new ExpertOwnDetailActivity();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(ExpertOwnDetailActivity object) {
		object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
		object.accountDataProvider = accountDataProvider.get();
		object.tradeAccountDataProvider = tradeAccountDataProvider.get();
		object.sharePopupWindow = sharePopupWindow.get();
		// Runs after this class's own fields are set, so inherited fields are filled last.
		supertype.injectMembers(object);
	}

}
