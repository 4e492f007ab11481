package com.daltazo.legion.ui.account;

import com.daltazo.legion.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class representing an Dagger Injection Adapter for {@link com.daltazo.legion.ui.account.FindPasswordActivity}
 * 
 */
public final class FindPasswordActivity$$InjectAdapter extends Binding<FindPasswordActivity> implements Provider<FindPasswordActivity>, MembersInjector<FindPasswordActivity> {
	private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
	private Binding<LegionActivity> supertype;

	/**
	 * Constructs a new instance of the {@link com.daltazo.legion.ui.account.FindPasswordActivity} Dagger Injection Adapter.
	 */
	public FindPasswordActivity$$InjectAdapter() {
		// Provider key, members key, not a singleton, and the class that requires the binding.
		super("com.daltazo.legion.ui.account.FindPasswordActivity", "members/com.daltazo.legion.ui.account.FindPasswordActivity", false, FindPasswordActivity.class);
	}

	/**
	 * Attach dependencies.
	 * 
	 * @param linker  The linker of objects.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void attach(final Linker linker) {
		legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.LegionHttpOutboundGateway", FindPasswordActivity.class);
		// The trailing false, true let LegionActivity resolve even when it has no injectable
		// members of its own.
		supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", FindPasswordActivity.class, false, true);
	}

	/**
	 * Sets up dependencies.
	 * 
	 * @param getBindings  Bindings to be injected.
	 * @param injectMembersBindings  Bindings that strictly use member injection.
	 */
	@Override
	public void getDependencies(final Set<Binding<?>> getBindings, final Set<Binding<?>> injectMembersBindings) {
		// Both are members-only dependencies. get() passes no constructor arguments, so
		// getBindings stays empty.
		injectMembersBindings.add(legionHttpOutboundGateway);
		injectMembersBindings.add(supertype);
	}

	/**
	 * Returns a fully injected instance of {@link com.daltazo.legion.ui.account.FindPasswordActivity}.
	 * 
	 * @return A fully injected instance of {@link com.daltazo.legion.ui.account.FindPasswordActivity}.
	 */
	@Override
	public FindPasswordActivity get() {
		// Built with the no-arg constructor, then filled the same way as any other instance.
		FindPasswordActivity result = new FindPasswordActivity();
		injectMembers(result);
		return result;
	}

	/**
	 * Injects members into the provided instance of {@link com.daltazo.legion.ui.account.FindPasswordActivity}.
	 * 
	 * @param object  The instance to be injected.
	 */
	@Override
	public void injectMembers(final FindPasswordActivity object) {
		// This class's own field is set first and the superclass fields after it. attach must have
		// run, or these bindings are null.
		object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
		supertype.injectMembers(object);
	}
}
