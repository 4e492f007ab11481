/*
 * Supplies AccountBookDetailActivity instances to the Dagger object graph and fills their injected
 * fields. The linker calls attach first to resolve two bindings: the HTTP gateway and the
 * LegionActivity members binding. getDependencies then reports both as members-injection
 * dependencies. injectMembers sets the gateway field and then hands the object to the supertype
 * binding, so inherited fields are filled too.
 */
package com.daltazo.legion.ui.mine.accountbook;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AccountBookDetailActivity$$InjectAdapter extends Binding<AccountBookDetailActivity>
        implements Provider<AccountBookDetailActivity>, MembersInjector<AccountBookDetailActivity> {
    private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
    private Binding<LegionActivity> supertype;

    public AccountBookDetailActivity$$InjectAdapter() {
        // The first key names the provided type and the members key names field injection of it;
        // false marks the binding as not a singleton.
        super("com.daltazo.legion.ui.mine.accountbook.AccountBookDetailActivity", "members/com.daltazo.legion.ui.mine.accountbook.AccountBookDetailActivity", false, AccountBookDetailActivity.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", AccountBookDetailActivity.class, getClass().getClassLoader());
        // The superclass is requested by its members key only, so its fields can be injected into
        // this object without a LegionActivity being constructed.
        supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", AccountBookDetailActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(legionHttpOutboundGateway);
        injectMembersBindings.add(supertype);
    }

    @Override
    public AccountBookDetailActivity get() {
        AccountBookDetailActivity result = new AccountBookDetailActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AccountBookDetailActivity object) {
        object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
        supertype.injectMembers(object);
    }

}
