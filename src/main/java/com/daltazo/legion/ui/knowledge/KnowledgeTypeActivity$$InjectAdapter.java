/*
 * Supplies Dagger with KnowledgeTypeActivity instances and member injection. attach resolves the
 * gateway binding and the LegionActivity members binding by key, and getDependencies reports both
 * as members-injection dependencies. get and injectMembers then fill the gateway field and hand
 * the object to the supertype binding. attach must run before get or injectMembers, because both
 * read the bindings it stores.
 */
package com.daltazo.legion.ui.knowledge;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link KnowledgeTypeActivity} based on its members. This adapter
 * assigns values to {@link KnowledgeTypeActivity#legionHttpOutboundGateway}
 * and then injects the members of {@link LegionActivity}.
 */
public final class KnowledgeTypeActivity$$InjectAdapter extends Binding<KnowledgeTypeActivity>
        implements Provider<KnowledgeTypeActivity>, MembersInjector<KnowledgeTypeActivity> {
    private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
    private Binding<LegionActivity> supertype;

    public KnowledgeTypeActivity$$InjectAdapter() {
        // Both the provide key and the members key name this class, and false marks the binding as
        // not a singleton, so each get builds a new activity.
        super("com.daltazo.legion.ui.knowledge.KnowledgeTypeActivity", "members/com.daltazo.legion.ui.knowledge.KnowledgeTypeActivity", false, KnowledgeTypeActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", KnowledgeTypeActivity.class, getClass().getClassLoader());
        // The members/ key asks only for LegionActivity's field injection, not for a provider of
        // that type.
        supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", KnowledgeTypeActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(legionHttpOutboundGateway);
        injectMembersBindings.add(supertype);
    }

    @Override
    public KnowledgeTypeActivity get() {
        KnowledgeTypeActivity result = new KnowledgeTypeActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(KnowledgeTypeActivity object) {
        // The gateway is assigned first and the superclass members after, so the same object ends
        // up with both levels filled.
        object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
        supertype.injectMembers(object);
    }

}
