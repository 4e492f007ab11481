/*
 * Wires dependency injection for the case-reply screen: attach asks the Linker for bindings of the
 * input method manager, the HTTP gateway and the members binding of LegionActivity, and
 * getDependencies reports all three as members-injection dependencies. injectMembers copies the
 * two resolved values into the activity's fields, then hands the object to the parent-class
 * binding. get builds a new activity and runs the same injection, so attach must have run before
 * get or injectMembers is called.
 */
package com.daltazo.legion.ui.knowledge;

import android.view.inputmethod.InputMethodManager;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<KnowledgeCaseReplyActivity>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 *
 * 1.Ownership of the field binding lifecycle
 * 2. Being a concrete type for {@code Class<T>} lookups
 * 3. Being requested for injection via {@code ObjectGraph.inject(Object)}
 * 4.Are linked by the {@code ObjectGraph} to resolve field dependencies
 */
public final class KnowledgeCaseReplyActivity$$InjectAdapter extends Binding<KnowledgeCaseReplyActivity> implements Provider<KnowledgeCaseReplyActivity>, MembersInjector<KnowledgeCaseReplyActivity> {
    private Binding<InputMethodManager> inputMethodManager;
    private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
    /**
     * Members-only binding of the parent class, used so fields injected into LegionActivity are
     * filled in as well.
     */
    private Binding<LegionActivity> supertype;

    public KnowledgeCaseReplyActivity$$InjectAdapter() {
        // The first key names the class for provisioning and the second, with the "members/"
        // prefix, for field injection; false marks the binding as not a singleton.
        super("com.daltazo.legion.ui.knowledge.KnowledgeCaseReplyActivity", "members/com.daltazo.legion.ui.knowledge.KnowledgeCaseReplyActivity", false, KnowledgeCaseReplyActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        inputMethodManager = (Binding<InputMethodManager>) linker.requestBinding("android.view.inputmethod.InputMethodManager", KnowledgeCaseReplyActivity.class, getClass().getClassLoader());
        legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", KnowledgeCaseReplyActivity.class, getClass().getClassLoader());
        // The members key asks only for the parent class's field injection, not for a way to
        // construct a LegionActivity.
        supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", KnowledgeCaseReplyActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(inputMethodManager);
        injectMembersBindings.add(legionHttpOutboundGateway);
        injectMembersBindings.add(supertype);
    }

    @Override
    public KnowledgeCaseReplyActivity get() {
        KnowledgeCaseReplyActivity result = new KnowledgeCaseReplyActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(KnowledgeCaseReplyActivity object) {
        object.inputMethodManager = inputMethodManager.get();
        object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
        // The parent class's fields are injected after this class's own two fields.
        supertype.injectMembers(object);
    }
}
