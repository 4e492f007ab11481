package com.daltazo.legion.ui.user;

import com.daltazo.legion.core.LegionOSSUploader;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<RegisterActivity2>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 *     <li>Injecting fields annotated with {@code @javax.inject.Inject}.</li>
 *     <li>Injecting the supertype's dependencies by delegating to its binding.</li>
 * </ul>
 */
public final class RegisterActivity2$$InjectAdapter extends Binding<RegisterActivity2>
		implements Provider<RegisterActivity2>, MembersInjector<RegisterActivity2> {
	/**
	 * Filled by attach() and read in injectMembers().
	 */
	private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
	private Binding<AccountDataProvider> accountDataProvider;
	private Binding<LegionOSSUploader> legionOSSUploader;
	private Binding<LegionActivity> supertype;

	public RegisterActivity2$$InjectAdapter() {
		// The provide key and the members key for this class. false marks the binding as not a
		// singleton.
		super("com.daltazo.legion.ui.user.RegisterActivity2", "members/com.daltazo.legion.ui.user.RegisterActivity2", false, RegisterActivity2.class);
	}

	/**
	 * Used internally to link bindings/providers together at run time
	 * according to their dependency graph.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>)linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", RegisterActivity2.class, getClass().getClassLoader());
		accountDataProvider = (Binding<AccountDataProvider>)linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", RegisterActivity2.class, getClass().getClassLoader());
		legionOSSUploader = (Binding<LegionOSSUploader>)linker.requestBinding("com.daltazo.legion.core.LegionOSSUploader", RegisterActivity2.class, getClass().getClassLoader());
		// Requested by its "members/" key, so LegionActivity's own @Inject fields are filled
		// through this binding.
		supertype = (Binding<LegionActivity>)linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", RegisterActivity2.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * Used internally to collect dependencies.  Implementations
	 * should call {@code getBindings.add()} or {@code
	 * injectMembersBindings.add()} on each required binding.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// Only field injection is used, so every binding is a members binding and getBindings
		// stays empty.
		injectMembersBindings.add(legionHttpOutboundGateway);
		injectMembersBindings.add(accountDataProvider);
		injectMembersBindings.add(legionOSSUploader);
		injectMembersBindings.add(supertype);
	}

	/**
	 * Returns the fully-provisioned instance satisfying the contract for
	 * {@code Provider<RegisterActivity2>}.
	 */
	@Override
	public RegisterActivity2 get() {
		// A new instance is fully injected before it is returned.
		RegisterActivity2 result = new RegisterActivity2();
		injectMembers(result);
		return result;
	}

	/**
	 * Injects any {@code @javax.inject.Inject} annotated fields in the given instance,
	 * satisfying the contract for {@code MembersInjector<RegisterActivity2>}.
	 */
	@Override
	public void injectMembers(RegisterActivity2 object) {
		// This class's fields are set first, then the supertype's fields.
		object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
		object.accountDataProvider = accountDataProvider.get();
		object.legionOSSUploader = legionOSSUploader.get();
		supertype.injectMembers(object);
	}

}
