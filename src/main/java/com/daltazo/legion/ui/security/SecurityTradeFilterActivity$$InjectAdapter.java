/*
 * Supplies SecurityTradeFilterActivity instances and fills their injected fields from a dependency
 * graph. attach must run first: it looks up the bindings for the gateway, the custom keyboard and
 * the LegionActivity members, and the three binding fields are null until then. getDependencies
 * reports all three as member-injection needs, because the activity is built with its no-argument
 * constructor. get builds a new activity on each call and passes it through injectMembers, which
 * sets the activity's own two fields and then hands it to the superclass binding.
 */
package com.daltazo.legion.ui.security;

import com.daltazo.legion.http.MarketDataHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link com.daltazo.legion.ui.security.SecurityTradeFilterActivity}.
 *
 */
public final class SecurityTradeFilterActivity$$InjectAdapter extends Binding<SecurityTradeFilterActivity>
        implements Provider<SecurityTradeFilterActivity>, MembersInjector<SecurityTradeFilterActivity> {
    private Binding<MarketDataHttpOutboundGateway> marketDataHttpOutboundGateway;
    private Binding<PopSecurityKeyBoard> popCustomKeyBoard;
    private Binding<LegionActivity> supertype;

    public SecurityTradeFilterActivity$$InjectAdapter() {
        super("com.daltazo.legion.ui.security.SecurityTradeFilterActivity", "members/com.daltazo.legion.ui.security.SecurityTradeFilterActivity", false, SecurityTradeFilterActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        marketDataHttpOutboundGateway = (Binding<MarketDataHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.MarketDataHttpOutboundGateway", SecurityTradeFilterActivity.class);
        popCustomKeyBoard = (Binding<PopSecurityKeyBoard>) linker.requestBinding("com.daltazo.legion.ui.security.PopSecurityKeyBoard", SecurityTradeFilterActivity.class);
        // The superclass is looked up by its members key, so this binding only injects
        // LegionActivity fields and never builds an object.
        supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", SecurityTradeFilterActivity.class, false, true);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(marketDataHttpOutboundGateway);
        injectMembersBindings.add(popCustomKeyBoard);
        injectMembersBindings.add(supertype);
    }

    @Override
    public SecurityTradeFilterActivity get() {
        SecurityTradeFilterActivity result = new SecurityTradeFilterActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SecurityTradeFilterActivity object) {
        object.marketDataHttpOutboundGateway = marketDataHttpOutboundGateway.get();
        object.popCustomKeyBoard = popCustomKeyBoard.get();
        // Runs after this class's own fields are set, so LegionActivity's injected fields are
        // filled last.
        supertype.injectMembers(object);
    }

}
