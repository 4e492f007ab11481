/*
 * Builds and fills SimulatorSellSecurityActivity for Dagger's object graph. attach looks up the
 * gateway binding and the LegionActivity members binding, and getDependencies reports both as
 * member-injection dependencies. get and injectMembers then set the gateway field and hand the
 * same object to the supertype binding. attach must run before get or injectMembers, because both
 * binding fields stay null until then.
 */
package com.daltazo.legion.ui.trade.simulator.action;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SimulatorSellSecurityActivity$$InjectAdapter extends Binding<SimulatorSellSecurityActivity>
		implements Provider<SimulatorSellSecurityActivity>, MembersInjector<SimulatorSellSecurityActivity> {
	private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
	private Binding<LegionActivity> supertype;

	public SimulatorSellSecurityActivity$$InjectAdapter() {
		// The first key names the provided type and the second the members-injection key; false
		// marks the binding as not a singleton.
		super("com.daltazo.legion.ui.trade.simulator.action.SimulatorSellSecurityActivity", "members/com.daltazo.legion.ui.trade.simulator.action.SimulatorSellSecurityActivity",
				false, SimulatorSellSecurityActivity.class);
	}

	@Override
	public void attach(Linker linker) {
		legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway",
				SimulatorSellSecurityActivity.class);
		// Requests the members key rather than the plain type, so only LegionActivity's field
		// injection is reused, not its construction.
		supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", SimulatorSellSecurityActivity.class,
				false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(legionHttpOutboundGateway);
		injectMembersBindings.add(supertype);
	}

	@Override
	public SimulatorSellSecurityActivity get() {
		SimulatorSellSecurityActivity result = new SimulatorSellSecurityActivity();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(SimulatorSellSecurityActivity object) {
		object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
		// The parent's fields are filled after this class's own field, through the parent's
		// members binding.
		supertype.injectMembers(object);
	}

}
