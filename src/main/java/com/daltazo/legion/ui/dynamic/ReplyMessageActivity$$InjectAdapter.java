/*
 * Lets the dependency graph create and field-inject ReplyMessageActivity. attach asks the Linker
 * for the gateway, the account provider and the LegionActivity members bindings, and
 * getDependencies reports all three. injectMembers copies the two values into the activity's
 * fields and then hands the object to the supertype binding. attach must run before get or
 * injectMembers, because the three binding fields stay null until it does.
 */
package com.daltazo.legion.ui.dynamic;

import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * ReplyMessageActivity injector
 *
 * @see ReplyMessageActivity
 */
public final class ReplyMessageActivity$$InjectAdapter extends Binding<ReplyMessageActivity>
		implements Provider<ReplyMessageActivity>, MembersInjector<ReplyMessageActivity> {

	private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
	private Binding<AccountDataProvider> accountDataProvider;
    private Binding<LegionActivity> supertype;

	public ReplyMessageActivity$$InjectAdapter() {
		// Registers both the provide key and the "members/" key; false marks the binding as not a
		// singleton, so each get builds a new activity.
		super("com.daltazo.legion.ui.dynamic.ReplyMessageActivity",
				"members/com.daltazo.legion.ui.dynamic.ReplyMessageActivity",
				false,
				ReplyMessageActivity.class);
	}

	@Override
	public void attach(Linker linker) {
		legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>)linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", ReplyMessageActivity.class, getClass().getClassLoader());
		accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", ReplyMessageActivity.class, getClass().getClassLoader());
        // The members-only key lets LegionActivity inject its own fields; the flags false and true
        // mean it need not declare any and is treated as a library binding.
        supertype = (Binding<LegionActivity>) linker.requestBinding(
				"members/com.daltazo.legion.ui.LegionActivity", ReplyMessageActivity.class,
				getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// None of them goes into getBindings, because the no-argument constructor needs nothing.
		injectMembersBindings.add(legionHttpOutboundGateway);
		injectMembersBindings.add(accountDataProvider);
        injectMembersBindings.add(supertype);
	}

	@Override
	public ReplyMessageActivity get() {
		ReplyMessageActivity result = new ReplyMessageActivity();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(ReplyMessageActivity object) {
		object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
		object.accountDataProvider = accountDataProvider.get();
        supertype.injectMembers(object);
	}

}
