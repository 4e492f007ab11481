/*
 * Dagger binding that creates RealTradeHomeFragment instances and fills their injected fields.
 * attach has to run first: it resolves the bindings for the HTTP gateway, the trade account
 * provider and the LegionFragment members, and until then those fields are null. get builds a
 * fresh fragment with the no-arg constructor and passes it to injectMembers. injectMembers sets
 * this class's two fields and then delegates to the supertype binding for the inherited ones.
 */
package com.daltazo.legion.ui.trade.real;

import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injection
 */
public final class RealTradeHomeFragment$$InjectAdapter extends Binding<RealTradeHomeFragment> implements Provider<RealTradeHomeFragment>, MembersInjector<RealTradeHomeFragment> {
    private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
    private Binding<TradeAccountDataProvider> tradeAccountDataProvider;
    private Binding<LegionFragment> supertype;

    public RealTradeHomeFragment$$InjectAdapter() {
        // The false argument marks the binding as not a singleton, so each get call returns a new
        // fragment.
        super("com.daltazo.legion.ui.trade.real.RealTradeHomeFragment", "members/com.daltazo.legion.ui.trade.real.RealTradeHomeFragment", false, RealTradeHomeFragment.class);
    }

    @Override public void attach(Linker linker) {
        legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", RealTradeHomeFragment.class);
        tradeAccountDataProvider = (Binding<TradeAccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.TradeAccountDataProvider", RealTradeHomeFragment.class);
        supertype = (Binding<LegionFragment>) linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", RealTradeHomeFragment.class, false, true);
    }

    /**
     * Nothing goes into getBindings because construction takes no arguments; all three bindings
     * are needed only for member injection.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(legionHttpOutboundGateway);
        injectMembersBindings.add(tradeAccountDataProvider);
        injectMembersBindings.add(supertype);
    }

    @Override public RealTradeHomeFragment get() {
        RealTradeHomeFragment result = new RealTradeHomeFragment();
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(RealTradeHomeFragment object) {
        object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
        object.tradeAccountDataProvider = tradeAccountDataProvider.get();
        // Inherited LegionFragment fields are injected after the subclass's own two fields.
        supertype.injectMembers(object);
    }
}
