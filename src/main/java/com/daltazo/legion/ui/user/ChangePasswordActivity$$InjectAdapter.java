/*
 * Supplies ChangePasswordActivity instances to the Dagger object graph and fills their injected
 * fields. attach resolves bindings for the HTTP gateway, the input method manager and the
 * LegionActivity members. getDependencies reports these bindings so the graph can be checked.
 * injectMembers writes the two fields and then hands the object to the superclass binding, and get
 * builds a new activity and injects it in one step.
 */
package com.daltazo.legion.ui.user;

import android.view.inputmethod.InputMethodManager;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injecting adapter that helps inject dependencies in members the annotated class ChangePasswordActivity
 * namely - it will request bindings needed for it
 */
public final class ChangePasswordActivity$$InjectAdapter extends Binding<ChangePasswordActivity>
        implements Provider<ChangePasswordActivity>, MembersInjector<ChangePasswordActivity> {

    /**
     * Each of these stays null until attach runs, so the linker must attach this binding before
     * get or injectMembers is called.
     */
    private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
    private Binding<InputMethodManager> inputMethodManager;
    private Binding<LegionActivity> supertype;

    public ChangePasswordActivity$$InjectAdapter() {
        // Passes the provide key, the members key, false so instances are not shared as a
        // singleton, and the class that requires this binding.
        super("com.daltazo.legion.ui.user.ChangePasswordActivity", "members/com.daltazo.legion.ui.user.ChangePasswordActivity", false, ChangePasswordActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", ChangePasswordActivity.class, getClass().getClassLoader());
        inputMethodManager = (Binding<InputMethodManager>) linker.requestBinding("android.view.inputmethod.InputMethodManager", ChangePasswordActivity.class, getClass().getClassLoader());
        supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", ChangePasswordActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // The activity is built with its no-argument constructor, so getBindings is left empty and
        // every dependency is reported as a members-injection one.
        injectMembersBindings.add(legionHttpOutboundGateway);
        injectMembersBindings.add(inputMethodManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ChangePasswordActivity get() {
        ChangePasswordActivity result = new ChangePasswordActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ChangePasswordActivity object) {
        // The activity's own fields are set first and the superclass fields last; the fields must
        // be visible to this package for direct assignment.
        object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
        object.inputMethodManager = inputMethodManager.get();
        supertype.injectMembers(object);
    }

}
