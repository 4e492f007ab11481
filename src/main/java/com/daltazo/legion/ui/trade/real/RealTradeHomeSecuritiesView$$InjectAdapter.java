/*
 * Dagger binding for the holdings fragment. It supplies three injected members, UIUtils, a
 * LayoutInflater and a Context, plus the fields inherited from LegionFragment. attach looks up all
 * four bindings by key and must run before get or injectMembers. getDependencies reports them as
 * member dependencies only. get creates the fragment with its no-arg constructor and injects it,
 * setting the subclass fields before the inherited ones.
 */
package com.daltazo.legion.ui.trade.real;

import android.content.Context;
import android.view.LayoutInflater;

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
public final class RealTradeHomeSecuritiesView$$InjectAdapter extends Binding<RealTradeHomeSecuritiesView> implements Provider<RealTradeHomeSecuritiesView>, MembersInjector<RealTradeHomeSecuritiesView> {
    private Binding<UIUtils> uiUtils;
    private Binding<LayoutInflater> layoutInflater;
    private Binding<Context> context;
    private Binding<LegionFragment> supertype;

    public RealTradeHomeSecuritiesView$$InjectAdapter() {
        // The false flag makes each get call produce a new fragment rather than a shared instance.
        super("com.daltazo.legion.ui.trade.real.RealTradeHomeSecuritiesView", "members/com.daltazo.legion.ui.trade.real.RealTradeHomeSecuritiesView", false, RealTradeHomeSecuritiesView.class);
    }

    @Override public void attach(Linker linker) {
        uiUtils = (Binding<UIUtils>) linker.requestBinding("com.daltazo.legion.ui.UIUtils", RealTradeHomeSecuritiesView.class);
        // The inflater and the context are resolved by plain type key, so whichever module binds
        // android.view.LayoutInflater and android.content.Context supplies the instances the
        // fragment uses to build rows and click intents.
        layoutInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", RealTradeHomeSecuritiesView.class);
        context = (Binding<Context>) linker.requestBinding("android.content.Context", RealTradeHomeSecuritiesView.class);
        supertype = (Binding<LegionFragment>) linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", RealTradeHomeSecuritiesView.class, false, true);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(uiUtils);
        injectMembersBindings.add(layoutInflater);
        injectMembersBindings.add(context);
        injectMembersBindings.add(supertype);
    }

    @Override public RealTradeHomeSecuritiesView get() {
        RealTradeHomeSecuritiesView result = new RealTradeHomeSecuritiesView();
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(RealTradeHomeSecuritiesView object) {
        object.uiUtils = uiUtils.get();
        object.layoutInflater = layoutInflater.get();
        object.context = context.get();
        supertype.injectMembers(object);
    }
}
