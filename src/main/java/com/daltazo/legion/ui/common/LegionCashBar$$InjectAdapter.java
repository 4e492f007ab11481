package com.daltazo.legion.ui.common;

import com.daltazo.legion.ui.UIUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing a class's dependencies.
 */
public final class LegionCashBar$$InjectAdapter extends Binding<LegionCashBar>
        implements MembersInjector<LegionCashBar> {
    private Binding<UIUtils> uiUtils;

    public LegionCashBar$$InjectAdapter() {
        // The null provision key means this adapter only fills fields, called through
        // Injector.inject. It never creates the view itself.
        super(null, "members/com.daltazo.legion.ui.common.LegionCashBar", false, LegionCashBar.class);
    }

    /**
     * Used internally by JIT Bindings for dependency resolution.
     */
    @Override
    public void attach(Linker linker) {
        uiUtils = (Binding<UIUtils>) linker.requestBinding("com.daltazo.legion.ui.UIUtils",
                LegionCashBar.class);
    }

    /**
     * Used internally by JIT Bindings for dependency resolution.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(uiUtils);
    }

    /**
     * Populates {@code @Inject} fields and methods.
     */
    @Override
    public void injectMembers(LegionCashBar object) {
        // uiUtils is the only field this adapter sets.
        object.uiUtils = uiUtils.get();
    }

}
