package com.daltazo.legion.ui.account;

import com.daltazo.legion.LegionHttpOutboundGateway;
import com.daltazo.legion.apis.legion.wallet.WalletHttpOutboundGateway;
import com.daltazo.legion.data.AccountDataProvider;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.MainTabbarIndicator;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class representing an Dagger Injection Adapter for {@link com.daltazo.legion.ui.account.LoginActivity}
 * 
 */
public final class LoginActivity$$InjectAdapter extends Binding<LoginActivity> implements Provider<LoginActivity>, MembersInjector<LoginActivity> {
	private Binding<AccountDataProvider> accountDataProvider;
	private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
	private Binding<WalletHttpOutboundGateway> walletHttpOutboundGateway;
	private Binding<MainTabbarIndicator> mainTabbarIndicator;
	private Binding<LegionActivity> supertype;

	/**
	 * Constructs a new instance of the {@link com.daltazo.legion.ui.account.LoginActivity} Dagger Injection Adapter.
	 */
	public LoginActivity$$InjectAdapter() {
		// Provider key, members key, not a singleton, and the class that requires the binding.
		super("com.daltazo.legion.ui.account.LoginActivity", "members/com.daltazo.legion.ui.account.LoginActivity", false, LoginActivity.class);
	}

	/**
	 * Attach dependencies.
	 * 
	 * @param linker  The linker of objects.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void attach(final Linker linker) {
		accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.data.AccountDataProvider", LoginActivity.class);
		mainTabbarIndicator = (Binding<MainTabbarIndicator>) linker.requestBinding("com.daltazo.legion.ui.MainTabbarIndicator", LoginActivity.class);
		legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.LegionHttpOutboundGateway", LoginActivity.class);
		walletHttpOutboundGateway = (Binding<WalletHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.apis.legion.wallet.WalletHttpOutboundGateway", LoginActivity.class);
		// The trailing false, true let LegionActivity resolve even when it has no injectable
		// members of its own.
		supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", LoginActivity.class, false, true);
	}

	/**
	 * Sets up dependencies.
	 * 
	 * @param getBindings  Bindings to be injected.
	 * @param injectMembersBindings  Bindings that strictly use member injection.
	 */
	@Override
	public void getDependencies(final Set<Binding<?>> getBindings, final Set<Binding<?>> injectMembersBindings) {
		// All five are members-only dependencies. get() passes no constructor arguments, so
		// getBindings stays empty.
		injectMembersBindings.add(accountDataProvider);
		injectMembersBindings.add(mainTabbarIndicator);
		injectMembersBindings.add(legionHttpOutboundGateway);
		injectMembersBindings.add(walletHttpOutboundGateway);
		injectMembersBindings.add(supertype);
	}

	/**
	 * Returns a fully injected instance of {@link com.daltazo.legion.ui.account.LoginActivity}.
	 * 
	 * @return A fully injected instance of {@link com.daltazo.legion.ui.account.LoginActivity}.
	 */
	@Override
	public LoginActivity get() {
		// Built with the no-arg constructor, then filled the same way as any other instance.
		LoginActivity result = new LoginActivity();
		injectMembers(result);
		return result;
	}

	/**
	 * Injects members into the provided instance of {@link com.daltazo.legion.ui.account.LoginActivity}.
	 * 
	 * @param object  The instance to be injected.
	 */
	@Override
	public void injectMembers(final LoginActivity object) {
		// The fields are set in this order, with the superclass fields last. Each get() needs
		// attach to have run first.
		object.accountDataProvider = accountDataProvider.get();
		object.mainTabbarIndicator = mainTabbarIndicator.get();
		object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
		object.walletHttpOutboundGateway = walletHttpOutboundGateway.get();
		supertype.injectMembers(object);
	}
}
