/*
 * Lets the Dagger object graph create a KnowledgeDetailActivity and fill in its injected members.
 * attach must run first: it resolves the gateway binding and the LegionActivity members binding,
 * and get and injectMembers read both fields, which are null until then. get builds the activity
 * with its no-argument constructor and then calls injectMembers, so both paths set the same
 * fields.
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
 * 行思人领域详情Activity实现类注入Adapter
 */
public final class KnowledgeDetailActivity$$InjectAdapter extends Binding<KnowledgeDetailActivity>
        implements Provider<KnowledgeDetailActivity>, MembersInjector<KnowledgeDetailActivity> {
    private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
    private Binding<LegionActivity> supertype;

    public KnowledgeDetailActivity$$InjectAdapter() {
        // Registers the class name as the provide key and the members/ prefixed name as the
        // members key; false marks the binding as not a singleton.
        super("com.daltazo.legion.ui.knowledge.KnowledgeDetailActivity", "members/com" +
                ".daltazo.legion.ui.knowledge.KnowledgeDetailActivity", false,
                KnowledgeDetailActivity.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding(
                "com.daltazo.legion.http.LegionHttpOutboundGateway", KnowledgeDetailActivity.class,
                getClass().getClassLoader());
        supertype = (Binding<LegionActivity>) linker.requestBinding(
                "members/com.daltazo.legion.ui.LegionActivity",
                KnowledgeDetailActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both bindings are reported only as member-injection dependencies, because the activity
        // is built by its own no-argument constructor.
        injectMembersBindings.add(legionHttpOutboundGateway);
        injectMembersBindings.add(supertype);
    }

    @Override
    public KnowledgeDetailActivity get() {
        KnowledgeDetailActivity result = new KnowledgeDetailActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(KnowledgeDetailActivity object) {
        object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
        supertype.injectMembers(object);
    }

}
