/*
 * Dagger binding for the header fragment. attach resolves the UIUtils binding and the
 * LegionFragment members binding. get creates a new header with its no-arg constructor, and
 * injectMembers sets uiUtils before injecting the inherited fields. attach has to run before get
 * or injectMembers, since both read the bindings it fills.
 */
package com.daltazo.legion.ui.trade.real;

import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.UIUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injection
 */
public final class RealTradeHomeHeaderView$$InjectAdapter extends Binding<RealTradeHomeHeaderView> implements Provider<RealTradeHomeHeaderView>, MembersInjector<RealTradeHomeHeaderView> {
    private Binding<UIUtils> uiUtils;
    private Binding<LegionFragment> supertype;

    public RealTradeHomeHeaderView$$InjectAdapter() {
        // Not a singleton: every get call builds a separate header fragment.
        super("com.daltazo.legion.ui.trade.real.RealTradeHomeHeaderView", "members/com.daltazo.legion.ui.trade.real.RealTradeHomeHeaderView", false, RealTradeHomeHeaderView.class);
    }

    @Override public void attach(Linker linker) {
        uiUtils = (Binding<UIUtils>) linker.requestBinding("com.daltazo.legion.ui.UIUtils", RealTradeHomeHeaderView.class);
        supertype = (Binding<LegionFragment>) linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", RealTradeHomeHeaderView.class, false, true);
    }

    /**
     * Only member bindings are reported, as the constructor takes no dependencies.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(uiUtils);
        injectMembersBindings.add(supertype);
    }

    @Override public RealTradeHomeHeaderView get() {
        RealTradeHomeHeaderView result = new RealTradeHomeHeaderView();
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(RealTradeHomeHeaderView object) {
        object.uiUtils = uiUtils.get();
        supertype.injectMembers(object);
    }
}
