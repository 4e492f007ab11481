/*
 * Dagger 1 binding that creates ActualLoginActivity and fills its three injected fields. The
 * linker calls attach first, which looks up bindings for the account provider, the trade account
 * provider, the HTTP gateway and the members binding of LegionActivity. getDependencies then
 * reports all four as members-injection dependencies. get builds an activity with the no-argument
 * constructor and passes it to injectMembers. injectMembers copies each binding's value into the
 * matching field and hands the object to the LegionActivity binding so superclass fields are
 * filled too.
 */
package com.daltazo.legion.ui.user;

import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ActualLoginActivity$$InjectAdapter extends Binding<ActualLoginActivity>
        implements Provider<ActualLoginActivity>, MembersInjector<ActualLoginActivity> {
    /**
     * These bindings stay null until attach runs, so get and injectMembers depend on the linker
     * having called attach first.
     */
    private Binding<AccountDataProvider> accountDataProvider;
    private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
    private Binding<TradeAccountDataProvider> tradeAccountDataProvider;

    private Binding<LegionActivity> supertype;

    public ActualLoginActivity$$InjectAdapter() {
        // The first key is used when the activity is provided and the second when only its members
        // are injected; false marks the binding as not a singleton, so each get call builds a new
        // activity.
        super("com.daltazo.legion.ui.user.ActualLoginActivity",
                "members/com.daltazo.legion.ui.user.ActualLoginActivity", false, ActualLoginActivity.class
        );
    }

    @Override public void attach(Linker linker) {
        accountDataProvider = (Binding<AccountDataProvider>)linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider",
                ActualLoginActivity.class, getClass().getClassLoader());
        tradeAccountDataProvider = (Binding<TradeAccountDataProvider>)linker.requestBinding(
                "com.daltazo.legion.dataprovider.TradeAccountDataProvider", ActualLoginActivity.class,
                getClass().getClassLoader());
        legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>)linker.requestBinding(
                "com.daltazo.legion.http.LegionHttpOutboundGateway", ActualLoginActivity.class, getClass().getClassLoader());
        // The superclass is requested by its members key only, so LegionActivity's field injection
        // is reused while construction stays here.
        supertype = (Binding<LegionActivity>)linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity",
                ActualLoginActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(accountDataProvider);
        injectMembersBindings.add(tradeAccountDataProvider);
        injectMembersBindings.add(legionHttpOutboundGateway);
        injectMembersBindings.add(supertype);
    }

    @Override public ActualLoginActivity get() {
        ActualLoginActivity result = new ActualLoginActivity();
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(ActualLoginActivity object) {
        object.accountDataProvider = accountDataProvider.get();
        object.tradeAccountDataProvider = tradeAccountDataProvider.get();
        object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
        // Superclass fields are injected after this class's own three fields.
        supertype.injectMembers(object);
    }
}
