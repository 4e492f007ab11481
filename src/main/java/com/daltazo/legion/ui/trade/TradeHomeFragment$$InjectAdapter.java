/*
 * Supplies TradeHomeFragment instances and fills their injected fields. attach looks up the
 * bindings for the account data provider, shared preferences and the LegionFragment members. It
 * must run before get or injectMembers, because these fields are null until then. All three are
 * reported as member-injection needs, since the fragment is made with its no-argument constructor.
 * injectMembers sets the fragment's own two fields, then lets the superclass binding fill
 * LegionFragment's.
 */
package com.daltazo.legion.ui.trade;

import android.content.SharedPreferences;

import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.ui.LegionFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link com.daltazo.legion.ui.trade.TradeHomeFragment}.
 *
 */
public final class TradeHomeFragment$$InjectAdapter extends Binding<TradeHomeFragment>
        implements Provider<TradeHomeFragment>, MembersInjector<TradeHomeFragment> {
    private Binding<AccountDataProvider> accountDataProvider;
    private Binding<SharedPreferences> sharedPreferences;
    private Binding<LegionFragment> supertype;

    public TradeHomeFragment$$InjectAdapter() {
        super("com.daltazo.legion.ui.trade.TradeHomeFragment", "members/com.daltazo.legion.ui.trade.TradeHomeFragment", false, TradeHomeFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", TradeHomeFragment.class);
        sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", TradeHomeFragment.class);
        // Requested by the members key, so the superclass binding only injects LegionFragment's
        // fields and never builds a fragment.
        supertype = (Binding<LegionFragment>) linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", TradeHomeFragment.class, false, true);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(accountDataProvider);
        injectMembersBindings.add(sharedPreferences);
        injectMembersBindings.add(supertype);
    }

    @Override
    public TradeHomeFragment get() {
        // Builds a new fragment on every call; nothing is cached here.
        TradeHomeFragment result = new TradeHomeFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(TradeHomeFragment object) {
        object.accountDataProvider = accountDataProvider.get();
        object.sharedPreferences = sharedPreferences.get();
        supertype.injectMembers(object);
    }

}
