/*
 * Wires LuckyMoneyListActivity into Dagger. attach asks the Linker for the gateway binding and for
 * the LegionActivity members binding, and getDependencies reports both. get and injectMembers then
 * fill the gateway field and pass the same object to the superclass injector. attach must run
 * before get or injectMembers, because both binding fields start out null.
 */
package com.daltazo.legion.ui.mine;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * 该类在编译时生成
 */
public final class LuckyMoneyListActivity$$InjectAdapter extends Binding<LuckyMoneyListActivity> implements Provider<LuckyMoneyListActivity>, MembersInjector<LuckyMoneyListActivity> {
    private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
    private Binding<LegionActivity> supertype;

    public LuckyMoneyListActivity$$InjectAdapter() {
        // Registers both the provide key and the members key for this class; false means each get
        // call builds a new instance rather than reusing a shared one.
        super("com.daltazo.legion.ui.mine.LuckyMoneyListActivity", "members/com.daltazo.legion.ui.mine.LuckyMoneyListActivity", false, LuckyMoneyListActivity.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", LuckyMoneyListActivity.class, getClass().getClassLoader());
        // The members-only key covers fields declared on LegionActivity, so injection up the class
        // chain is delegated rather than repeated here.
        supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", LuckyMoneyListActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(legionHttpOutboundGateway);
        injectMembersBindings.add(supertype);
    }

    @Override
    public LuckyMoneyListActivity get() {
        LuckyMoneyListActivity result = new LuckyMoneyListActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(LuckyMoneyListActivity object) {
        object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
        supertype.injectMembers(object);
    }

}
