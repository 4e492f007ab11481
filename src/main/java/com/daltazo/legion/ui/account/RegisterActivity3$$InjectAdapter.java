/*
 * Dagger adapter that both builds and injects RegisterActivity3. attach() asks the linker for
 * bindings for the two gateways, the account data provider and LegionActivity's member injector,
 * and getDependencies() reports all four as member-injection dependencies. get() and
 * injectMembers() then copy a value from each binding into the activity's fields. attach must run
 * before get or injectMembers, because the four binding fields stay null until then.
 */
package com.daltazo.legion.ui.account;

import com.daltazo.legion.LegionHttpOutboundGateway;
import com.daltazo.legion.PortraitHttpOutboundGateway;
import com.daltazo.legion.data.AccountDataProvider;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a class's dependencies.
 */
public final class RegisterActivity3$$InjectAdapter extends Binding<RegisterActivity3>
        implements Provider<RegisterActivity3>, MembersInjector<RegisterActivity3> {
    /**
     * Resolved in attach; read in injectMembers to fill the activity's field of the same name.
     */
    private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
    private Binding<PortraitHttpOutboundGateway> portraitHttpOutboundGateway;
    private Binding<AccountDataProvider> accountDataProvider;
    /**
     * Member injector for LegionActivity, so the parent class's own injected fields are filled
     * too.
     */
    private Binding<LegionActivity> supertype;

    public RegisterActivity3$$InjectAdapter() {
        // The first key serves get(), the "members/" key serves injectMembers(), and false marks
        // the binding as not a singleton.
        super("com.daltazo.legion.ui.account.RegisterActivity3",
                "members/com.daltazo.legion.ui.account.RegisterActivity3",
                false, RegisterActivity3.class);
    }

    /**
     * Used internally by JIT Bindings for dependency resolution.
     */
    @Override
    public void attach(Linker linker) {
        legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding(
                "com.daltazo.legion.LegionHttpOutboundGateway", RegisterActivity3.class);
        portraitHttpOutboundGateway = (Binding<PortraitHttpOutboundGateway>) linker.requestBinding(
                "com.daltazo.legion.PortraitHttpOutboundGateway", RegisterActivity3.class);
        accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding(
                "com.daltazo.legion.data.AccountDataProvider", RegisterActivity3.class);
        // Requested by its "members/" key, so it only injects an existing object and never
        // constructs a LegionActivity.
        supertype = (Binding<LegionActivity>) linker.requestBinding(
                "members/com.daltazo.legion.ui.LegionActivity", RegisterActivity3.class, false, true);
    }

    /**
     * Used internally by JIT Bindings for dependency resolution.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All four go to the members set, since they are needed to inject fields rather than to
        // call a constructor.
        injectMembersBindings.add(legionHttpOutboundGateway);
        injectMembersBindings.add(portraitHttpOutboundGateway);
        injectMembersBindings.add(accountDataProvider);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a fully injected instance of this injector's target class.
     */
    @Override
    public RegisterActivity3 get() {
        // The no-argument constructor creates the activity, then every injectable field is filled
        // before it is returned.
        RegisterActivity3 result = new RegisterActivity3();
        injectMembers(result);
        return result;
    }

    /**
     * Populates {@code @Inject} fields and methods.
     */
    @Override
    public void injectMembers(RegisterActivity3 object) {
        object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
        object.portraitHttpOutboundGateway = portraitHttpOutboundGateway.get();
        object.accountDataProvider = accountDataProvider.get();
        // Runs after this class's own fields are set, so LegionActivity's fields are filled last.
        supertype.injectMembers(object);
    }

}
