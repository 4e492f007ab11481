/*
 * Supplies LoginActivity instances to the Dagger object graph and injects their fields. attach
 * resolves bindings for the HTTP gateway, the two account data providers, the tab bar indicator
 * and the LegionActivity members. getDependencies reports all five so the graph can be checked.
 * injectMembers fills the four fields and then lets the superclass binding fill its own, and get
 * creates a fresh activity and injects it in one step.
 */
package com.daltazo.legion.ui.user;

import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.MainTabbarIndicator;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injecting adapter that helps inject dependencies in members the annotated class LoginActivity
 * namely - it will request bindings needed for it
 */
public final class LoginActivity$$InjectAdapter extends Binding<LoginActivity>
        implements Provider<LoginActivity>, MembersInjector<LoginActivity> {

    /**
     * These stay null until attach runs, so the linker must attach this binding before get or
     * injectMembers is used.
     */
    private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
    private Binding<TradeAccountDataProvider> tradeAccountDataProvider;
    private Binding<MainTabbarIndicator> mainTabbarIndicator;
    private Binding<AccountDataProvider> accountDataProvider;
    private Binding<LegionActivity> supertype;

    public LoginActivity$$InjectAdapter() {
        // The false flag means each get call creates a new LoginActivity instead of reusing one.
        super("com.daltazo.legion.ui.user.LoginActivity", "members/com.daltazo.legion.ui.user.LoginActivity", false, LoginActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", LoginActivity.class, getClass().getClassLoader());
        tradeAccountDataProvider = (Binding<TradeAccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.TradeAccountDataProvider", LoginActivity.class, getClass().getClassLoader());
        mainTabbarIndicator = (Binding<MainTabbarIndicator>) linker.requestBinding("com.daltazo.legion.ui.MainTabbarIndicator", LoginActivity.class, getClass().getClassLoader());
        accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", LoginActivity.class, getClass().getClassLoader());
        // Requests the superclass's members binding rather than a provider, because only its
        // fields are filled here and no separate LegionActivity is ever built.
        supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", LoginActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All five go into the members set and getBindings stays empty, since the activity is
        // built with its no-argument constructor.
        injectMembersBindings.add(legionHttpOutboundGateway);
        injectMembersBindings.add(tradeAccountDataProvider);
        injectMembersBindings.add(mainTabbarIndicator);
        injectMembersBindings.add(accountDataProvider);
        injectMembersBindings.add(supertype);
    }

    @Override
    public LoginActivity get() {
        LoginActivity result = new LoginActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(LoginActivity object) {
        // Each dependency comes from its own binding's get, so whether an instance is shared
        // depends on that binding, not on this adapter.
        object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
        object.tradeAccountDataProvider = tradeAccountDataProvider.get();
        object.mainTabbarIndicator = mainTabbarIndicator.get();
        object.accountDataProvider = accountDataProvider.get();
        supertype.injectMembers(object);
    }

}
