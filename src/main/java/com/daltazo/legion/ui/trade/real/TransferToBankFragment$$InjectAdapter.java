/*
 * Lets Dagger create and inject a TransferToBankFragment. attach resolves the gateway binding and
 * the LegionFragment members binding, and getDependencies adds both to the members-injection set.
 * get builds the fragment with its no-arg constructor and then calls injectMembers. injectMembers
 * sets the gateway field and then lets the superclass binding fill the inherited fields. attach
 * must come first, since the bindings are null until then.
 */
package com.daltazo.legion.ui.trade.real;

import com.daltazo.legion.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TransferToBankFragment$$InjectAdapter extends Binding<TransferToBankFragment>
    implements Provider<TransferToBankFragment>, MembersInjector<TransferToBankFragment> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<LegionFragment> supertype;

  public TransferToBankFragment$$InjectAdapter() {
    // false marks the binding as not a singleton, so each get returns a new fragment.
    super("com.daltazo.legion.ui.trade.real.TransferToBankFragment", "members/com.daltazo.legion.ui.trade.real.TransferToBankFragment", false,
        TransferToBankFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.LegionHttpOutboundGateway", TransferToBankFragment.class);
    supertype = (Binding<LegionFragment>) linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", TransferToBankFragment.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TransferToBankFragment get() {
    TransferToBankFragment result = new TransferToBankFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TransferToBankFragment object) {
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    supertype.injectMembers(object);
  }

}
