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
public final class ExpertSubScribeListActivity$$InjectAdapter
        extends Binding<ExpertSubScribeListActivity>
        implements Provider<ExpertSubScribeListActivity>, MembersInjector<ExpertSubScribeListActivity> {
    private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
    private Binding<LegionActivity> legionActivityBinding;

    /**
     * The first key provides instances and the second injects members. false marks the binding as
     * not a singleton.
     */
    public ExpertSubScribeListActivity$$InjectAdapter() {
        super("com.daltazo.legion.ui.expert.ExpertSubScribeListActivity", "members/com.daltazo.legion.ui.expert.ExpertSubScribeListActivity", false, ExpertSubScribeListActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", ExpertSubScribeListActivity.class, getClass().getClassLoader());
        // The supertype is requested by its members key with mustHaveInjections false and library
        // true. LegionActivity's fields are therefore injected even if it declares none.
        legionActivityBinding = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", ExpertSubScribeListActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to collect dependencies.
     * Adds the bindings needed for member injection to the {@code injectMembersBindings} set.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(legionHttpOutboundGateway);
        // Both go into the members set because the class is built with a plain constructor.
        injectMembersBindings.add(legionActivityBinding);
    }

    /**
     * Returns a fully-injected instance of the class managed by this binding.
     */
    @Override
    public ExpertSubScribeListActivity get() {
        ExpertSubScribeListActivity result = new ExpertSubScribeListActivity();
        // Android creates activities itself, so a running screen is filled through injectMembers,
        // not get().
        injectMembers(result);
        return result;
    }

    /**
     * Injects the dependencies of {@code object}.
     */
    @Override
    public void injectMembers(ExpertSubScribeListActivity object) {
        object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
        // This class's field is set first, then LegionActivity's members are injected.
        legionActivityBinding.injectMembers(object);
    }

}
