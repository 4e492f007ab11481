/*
 * Creates and fills RepoActivity instances for Dagger's runtime object graph. attach must run
 * first. It looks up the bindings for the four injected fields and for LegionActivity's members,
 * and keeps them in the fields below. getDependencies reports all five so the linker resolves
 * them. injectMembers then copies one value from each field binding into the activity and hands
 * the same object to the superclass binding.
 */
package com.daltazo.legion.ui.trade.brokermenu.repo;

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

public final class RepoActivity$$InjectAdapter extends Binding<RepoActivity> implements Provider<RepoActivity>, MembersInjector<RepoActivity> {
    private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
    private Binding<AccountDataProvider> accountDataProvider;
    private Binding<MainTabbarIndicator> mainTabbarIndicator;
    private Binding<TradeAccountDataProvider> tradeAccountDataProvider;
    private Binding<LegionActivity> supertype;

    public RepoActivity$$InjectAdapter() {
        // Registers the provide key and the members-injection key for RepoActivity. The false
        // argument marks the binding as not a singleton, so each get call builds a new activity.
        super("com.daltazo.legion.ui.trade.brokermenu.repo.RepoActivity", "members/com.daltazo.legion.ui.trade.brokermenu.repo.RepoActivity", false, RepoActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", RepoActivity.class, getClass().getClassLoader());
        accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", RepoActivity.class, getClass().getClassLoader());
        mainTabbarIndicator = (Binding<MainTabbarIndicator>) linker.requestBinding("com.daltazo.legion.ui.MainTabbarIndicator", RepoActivity.class, getClass().getClassLoader());
        tradeAccountDataProvider = (Binding<TradeAccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.TradeAccountDataProvider", RepoActivity.class, getClass().getClassLoader());
        // The members/ key asks only for LegionActivity's field injection, not for a way to
        // construct it. This binding is used only to fill the superclass fields of an existing
        // RepoActivity.
        supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", RepoActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(legionHttpOutboundGateway);
        injectMembersBindings.add(accountDataProvider);
        injectMembersBindings.add(mainTabbarIndicator);
        injectMembersBindings.add(tradeAccountDataProvider);
        injectMembersBindings.add(supertype);
    }

    @Override
    public RepoActivity get() {
        RepoActivity result = new RepoActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(RepoActivity object) {
        // These assignments reach the package-private fields of RepoActivity, which the adapter
        // can do because it shares that package.
        object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
        object.accountDataProvider = accountDataProvider.get();
        object.mainTabbarIndicator = mainTabbarIndicator.get();
        object.tradeAccountDataProvider = tradeAccountDataProvider.get();
        // Superclass fields are filled after the four subclass fields, on the same object.
        supertype.injectMembers(object);
    }
}
