/*
 * Supplies TransferToBrokerFragment instances to the Dagger 1 object graph and fills in their
 * injected fields. The linker calls attach first, which resolves the gateway binding and
 * LegionFragment's members binding; get and injectMembers read those bindings, so neither works
 * before attach. injectMembers sets the fragment's own gateway field, then passes the same object
 * to the supertype binding so the fields LegionFragment declares are injected too.
 */
package com.daltazo.legion.ui.trade.real;

import com.daltazo.legion.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TransferToBrokerFragment$$InjectAdapter extends Binding<TransferToBrokerFragment> implements MembersInjector<TransferToBrokerFragment>, Provider<TransferToBrokerFragment> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<LegionFragment> supertype;

  public TransferToBrokerFragment$$InjectAdapter() {
    // The first key is the type's provide key and the second its members-injection key; false
    // means the binding is not a singleton, so each get builds a new fragment.
    super("com.daltazo.legion.ui.trade.real.TransferToBrokerFragment", "members/com.daltazo.legion.ui.trade.real.TransferToBrokerFragment", false, TransferToBrokerFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.LegionHttpOutboundGateway", TransferToBrokerFragment.class);
    // In Dagger 1's requestBinding, false means LegionFragment need not declare any @Inject
    // members, and true marks the binding as a library binding.
    supertype = (Binding<LegionFragment>) linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", TransferToBrokerFragment.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both dependencies go only into the members-injection set, because get builds the fragment
    // with its no-argument constructor and needs nothing for construction.
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TransferToBrokerFragment get() {
    TransferToBrokerFragment result = new TransferToBrokerFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TransferToBrokerFragment object) {
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    supertype.injectMembers(object);
  }
}
