package com.daltazo.legion.ui.expert;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-type Dagger binding that creates and injects instances of the annotated class.
 */
public final class ExpertRewardActivity$$InjectAdapter
        extends Binding<ExpertRewardActivity>
        implements Provider<ExpertRewardActivity>, MembersInjector<ExpertRewardActivity> {
    private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
    private Binding<LegionActivity> legionActivityBinding;

    /**
     * The first key is used to provide instances and the second to inject members. false marks the
     * binding as not a singleton.
     */
    public ExpertRewardActivity$$InjectAdapter() {
        super("com.daltazo.legion.ui.expert.ExpertRewardActivity", "members/com.daltazo.legion.ui.expert.ExpertRewardActivity", false, ExpertRewardActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", ExpertRewardActivity.class, getClass().getClassLoader());
        // The supertype is requested by its members key with mustHaveInjections false and library
        // true. This lets LegionActivity's own fields be injected even if it declares none.
        legionActivityBinding = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", ExpertRewardActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to collect dependencies.
     * Adds the bindings needed for member injection to the {@code injectMembersBindings} set.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(legionHttpOutboundGateway);
        // Both dependencies go into the members set because the class is built with a plain
        // constructor, so getBindings stays untouched.
        injectMembersBindings.add(legionActivityBinding);
    }

    /**
     * Returns a fully-injected instance of the class managed by this binding.
     */
    @Override
    public ExpertRewardActivity get() {
        ExpertRewardActivity result = new ExpertRewardActivity();
        // Android creates activities itself, so on a live screen the path taken is injectMembers,
        // not get().
        injectMembers(result);
        return result;
    }

    /**
     * Injects the dependencies of {@code object}.
     */
    @Override
    public void injectMembers(ExpertRewardActivity object) {
        object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
        // This class's own field is set first, then LegionActivity's members are injected.
        legionActivityBinding.injectMembers(object);
    }

}
