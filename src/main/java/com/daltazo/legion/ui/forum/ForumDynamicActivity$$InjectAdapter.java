/*
 * Supplies ForumDynamicActivity instances to Dagger's object graph and fills in their injected
 * field. The Linker must call attach first, since it resolves the two bindings that get and
 * injectMembers use. getDependencies reports both bindings as members-injection dependencies. get
 * constructs an activity and then runs injectMembers, which sets the gateway field and passes the
 * object to the LegionActivity members binding so the parent's injected members are filled too.
 */
package com.daltazo.legion.ui.forum;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing injections inside the {@link com.daltazo.legion.ui.forum.ForumDynamicActivity} class.
 */
public final class ForumDynamicActivity$$InjectAdapter
        extends Binding<ForumDynamicActivity>
        implements Provider<ForumDynamicActivity>, MembersInjector<ForumDynamicActivity>
{
    /**
     * Resolved in attach and read in injectMembers to set the activity's field.
     */
    private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
    /**
     * Members-only binding for the parent class, found by its "members/" key, so it injects fields
     * rather than providing an instance.
     */
    private Binding<LegionActivity> supertype;

    public ForumDynamicActivity$$InjectAdapter()
    {
        // Registers both the provider key and the "members/" key for the activity; the false flag
        // marks it as not a singleton, so each get returns a fresh instance.
        super("com.daltazo.legion.ui.forum.ForumDynamicActivity", "members/com.daltazo.legion.ui.forum.ForumDynamicActivity", false,
              ForumDynamicActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker)
    {
        legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>)linker.requestBinding(
                "com.daltazo.legion.http.LegionHttpOutboundGateway", ForumDynamicActivity.class,
                getClass().getClassLoader());
        supertype = (Binding<LegionActivity>)linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", ForumDynamicActivity.class,
                                                                   getClass().getClassLoader(), false, true);
    }

    /**
     * Returns the binding's dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        injectMembersBindings.add(legionHttpOutboundGateway);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns the fully-initialized binding.
     */
    @Override
    public ForumDynamicActivity get()
    {
        ForumDynamicActivity result = new ForumDynamicActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any member fields on the given instance.
     */
    @Override
    public void injectMembers(ForumDynamicActivity object)
    {
        object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
        // Runs after the activity's own field is set, so the parent's members are injected on the
        // same object.
        supertype.injectMembers(object);
    }
}
