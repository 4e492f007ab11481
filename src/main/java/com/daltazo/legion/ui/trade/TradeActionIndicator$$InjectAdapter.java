/*
 * Supplies TradeActionIndicator instances with their four injected fields: the account data
 * provider, shared preferences, the main tab bar indicator and a Context. attach must run before
 * get or injectMembers, because it looks up the four bindings and they stay null until then.
 * getDependencies lists all four as member-injection needs, since the object is made with its
 * no-argument constructor. No superclass binding is requested, so injectMembers fills exactly
 * these four fields and nothing else.
 */
package com.daltazo.legion.ui.trade;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.ui.MainTabbarIndicator;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link com.daltazo.legion.ui.trade.TradeActionIndicator}.
 *
 */
public final class TradeActionIndicator$$InjectAdapter extends Binding<TradeActionIndicator>
        implements Provider<TradeActionIndicator>, MembersInjector<TradeActionIndicator> {
    private Binding<AccountDataProvider> accountDataProvider;
    private Binding<SharedPreferences> sharedPreferences;
    private Binding<MainTabbarIndicator> mainTabbarIndicator;
    private Binding<Context> context;

    /**
     * The first key is for building instances and the second is for injecting into existing ones;
     * get serves the first by building a new object on each call.
     */
    public TradeActionIndicator$$InjectAdapter() {
        super("com.daltazo.legion.ui.trade.TradeActionIndicator", "members/com.daltazo.legion.ui.trade.TradeActionIndicator", false, TradeActionIndicator.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", TradeActionIndicator.class);
        sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", TradeActionIndicator.class);
        mainTabbarIndicator = (Binding<MainTabbarIndicator>) linker.requestBinding("com.daltazo.legion.ui.MainTabbarIndicator", TradeActionIndicator.class);
        context = (Binding<Context>) linker.requestBinding("android.content.Context", TradeActionIndicator.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(accountDataProvider);
        injectMembersBindings.add(sharedPreferences);
        injectMembersBindings.add(mainTabbarIndicator);
        injectMembersBindings.add(context);
    }

    @Override
    public TradeActionIndicator get() {
        TradeActionIndicator result = new TradeActionIndicator();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(TradeActionIndicator object) {
        object.accountDataProvider = accountDataProvider.get();
        object.sharedPreferences = sharedPreferences.get();
        object.mainTabbarIndicator = mainTabbarIndicator.get();
        // Each field gets whatever its binding yields at this call; none of the four assignments
        // depends on another.
        object.context = context.get();
    }

}
