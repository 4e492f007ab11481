/*
 * Lets Dagger's runtime linker create and fill an ExpertSubscribePreViewActivity without
 * reflection. attach has to run first, because it asks the linker for bindings of the HTTP
 * gateway, the share popup and LegionActivity's members, all keyed by name strings.
 * getDependencies then reports those three to the graph, and get and injectMembers read values
 * from them.
 */
package com.daltazo.legion.ui.expert;

import com.daltazo.legion.core.SharePopupWindow;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ExpertSubscribePreViewActivity$$InjectAdapter extends Binding<ExpertSubscribePreViewActivity>
    implements Provider<ExpertSubscribePreViewActivity>, MembersInjector<ExpertSubscribePreViewActivity> {
    private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
    private Binding<SharePopupWindow> sharePopupWindow;
    private Binding<LegionActivity> supertype;

    public ExpertSubscribePreViewActivity$$InjectAdapter() {
        // The first key is the one under which instances are provided and the second, with the
        // members/ prefix, is the key for field injection only. false marks the binding as not a
        // singleton, and the class is passed as the requirer.
        super("com.daltazo.legion.ui.expert.ExpertSubscribePreViewActivity", "members/com.daltazo.legion.ui.expert.ExpertSubscribePreViewActivity", false,
            ExpertSubscribePreViewActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway",
            ExpertSubscribePreViewActivity.class, getClass().getClassLoader());
        sharePopupWindow = (Binding<SharePopupWindow>) linker.requestBinding(
            "com.daltazo.legion.core.SharePopupWindow", ExpertSubscribePreViewActivity.class,
            getClass().getClassLoader());
        // The members/ key asks only for LegionActivity's field injection, not for a way to build
        // one; the false argument lets the supertype have no injectable members at all.
        supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity",
            ExpertSubscribePreViewActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three go in the members set and none in the get set, because the activity itself
        // comes from a no-argument constructor that needs nothing.
        injectMembersBindings.add(legionHttpOutboundGateway);
        injectMembersBindings.add(sharePopupWindow);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ExpertSubscribePreViewActivity get() {
        ExpertSubscribePreViewActivity result = new ExpertSubscribePreViewActivity();
        // A provided instance goes through the same field filling as one Android created and then
        // handed to injectMembers.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ExpertSubscribePreViewActivity object) {
        object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
        object.sharePopupWindow = sharePopupWindow.get();
        // The superclass fields are filled after this class's two fields, on the same object, so
        // inherited injected state is also set.
        supertype.injectMembers(object);
    }
}
