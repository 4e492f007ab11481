/*
 * Lets Dagger's runtime linker create and fill an ExpertSubscribeSuccessActivity. attach looks up
 * bindings by key string for the share popup, the HTTP gateway and LegionActivity's members.
 * getDependencies hands all three to the graph as members dependencies. get builds an instance
 * with the no-argument constructor and fills it through injectMembers, so attach must have run
 * before either is called.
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

public final class ExpertSubscribeSuccessActivity$$InjectAdapter extends Binding<ExpertSubscribeSuccessActivity>
    implements Provider<ExpertSubscribeSuccessActivity>, MembersInjector<ExpertSubscribeSuccessActivity> {
    private Binding<SharePopupWindow> sharePopupWindow;
    private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
    private Binding<LegionActivity> supertype;

    public ExpertSubscribeSuccessActivity$$InjectAdapter() {
        // Supplies the provide key and the members/ key for this activity, marks it not a
        // singleton, and names the class as the requirer.
        super("com.daltazo.legion.ui.expert.ExpertSubscribeSuccessActivity", "members/com.daltazo.legion.ui.expert.ExpertSubscribeSuccessActivity", false,
            ExpertSubscribeSuccessActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        sharePopupWindow = (Binding<SharePopupWindow>) linker.requestBinding(
            "com.daltazo.legion.core.SharePopupWindow", ExpertSubscribeSuccessActivity.class,
            getClass().getClassLoader());
        legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway",
            ExpertSubscribeSuccessActivity.class, getClass().getClassLoader());
        // The members/ key requests only LegionActivity's field injection; false allows that
        // supertype to declare no injected fields.
        supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity",
            ExpertSubscribeSuccessActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every dependency is a member dependency, because construction itself needs nothing.
        injectMembersBindings.add(sharePopupWindow);
        injectMembersBindings.add(legionHttpOutboundGateway);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ExpertSubscribeSuccessActivity get() {
        ExpertSubscribeSuccessActivity result = new ExpertSubscribeSuccessActivity();
        // Created instances get the same field filling as activities created by Android.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ExpertSubscribeSuccessActivity object) {
        object.sharePopupWindow = sharePopupWindow.get();
        object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
        // Superclass fields are set after the two fields declared here, so the whole object ends
        // up injected.
        supertype.injectMembers(object);
    }
}
