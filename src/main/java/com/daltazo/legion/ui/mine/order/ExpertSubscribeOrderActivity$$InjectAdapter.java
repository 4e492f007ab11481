/*
 * Dagger binding for ExpertSubscribeOrderActivity. attach resolves the bindings for the gateway
 * field and for LegionActivity's members. get builds an instance through the no-argument
 * constructor, and injectMembers fills the gateway field, then lets the LegionActivity binding
 * fill the inherited fields. attach must run before get or injectMembers, because both dereference
 * the bindings it stores.
 */
package com.daltazo.legion.ui.mine.order;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ExpertSubscribeOrderActivity$$InjectAdapter extends Binding<ExpertSubscribeOrderActivity>
        implements Provider<ExpertSubscribeOrderActivity>, MembersInjector<ExpertSubscribeOrderActivity> {
    private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
    private Binding<LegionActivity> supertype;

    public ExpertSubscribeOrderActivity$$InjectAdapter() {
        // The false flag marks the binding as not a singleton, so each get call yields a new
        // activity object.
        super("com.daltazo.legion.ui.mine.order.ExpertSubscribeOrderActivity", "members/com.daltazo.legion.ui.mine.order.ExpertSubscribeOrderActivity", false,
                ExpertSubscribeOrderActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway",
                ExpertSubscribeOrderActivity.class, getClass().getClassLoader());
        // Requested as a members binding for the superclass, so only LegionActivity's injected
        // fields are handled there.
        supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", ExpertSubscribeOrderActivity.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both go in the members set and none in the get set, since construction takes no injected
        // arguments.
        injectMembersBindings.add(legionHttpOutboundGateway);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ExpertSubscribeOrderActivity get() {
        ExpertSubscribeOrderActivity result = new ExpertSubscribeOrderActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ExpertSubscribeOrderActivity object) {
        object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
        supertype.injectMembers(object);
    }

}
