/*
 * Injects a SimulatorTradeActivity's dependencies through Dagger's runtime binding model. attach
 * asks the Linker for each binding by key, and getDependencies reports all three as
 * members-injection dependencies. injectMembers fills the keyboard and gateway fields and then
 * hands the object to the LegionActivity members binding. attach has to run before injectMembers,
 * because the Binding fields stay null until then.
 */
package com.daltazo.legion.ui.trade.simulator.action;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.trade.PopTradeKeyBoard;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class SimulatorTradeActivity$$InjectAdapter extends Binding<SimulatorTradeActivity> implements MembersInjector<SimulatorTradeActivity> {
  private Binding<PopTradeKeyBoard> popSecurityTradeKeyBoard;
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<LegionActivity> supertype;

  public SimulatorTradeActivity$$InjectAdapter() {
    // The null provide key and the false singleton flag make this a members-only binding, found
    // under its members/ key.
    super(null, "members/com.daltazo.legion.ui.trade.simulator.action.SimulatorTradeActivity", false, SimulatorTradeActivity.class);
  }

  @Override public void attach(Linker linker) {
    popSecurityTradeKeyBoard = (Binding<PopTradeKeyBoard>) linker.requestBinding("com.daltazo.legion.ui.trade.PopTradeKeyBoard", SimulatorTradeActivity.class);
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", SimulatorTradeActivity.class);
    // The members/ key asks for the superclass's injector rather than a provider. The false/true
    // flags mean the superclass need not have @Inject members and the binding is treated as a
    // library binding.
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", SimulatorTradeActivity.class, false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(popSecurityTradeKeyBoard);
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(SimulatorTradeActivity object) {
    object.popSecurityTradeKeyBoard = popSecurityTradeKeyBoard.get();
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    // Superclass fields are injected after this class's own two fields.
    supertype.injectMembers(object);
  }

}
