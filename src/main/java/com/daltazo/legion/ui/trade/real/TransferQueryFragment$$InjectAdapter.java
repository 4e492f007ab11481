/*
 * Lets Dagger build and fill a TransferQueryFragment. attach requests bindings for the HTTP
 * gateway and for LegionFragment's members, and getDependencies lists both for members injection.
 * get constructs the fragment, and injectMembers sets the gateway and then injects the superclass
 * fields. attach has to run first, as the binding fields stay null until it does.
 */
package com.daltazo.legion.ui.trade.real;

import com.daltazo.legion.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TransferQueryFragment$$InjectAdapter extends Binding<TransferQueryFragment>
    implements Provider<TransferQueryFragment>, MembersInjector<TransferQueryFragment> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<LegionFragment> supertype;

  public TransferQueryFragment$$InjectAdapter() {
    super("com.daltazo.legion.ui.trade.real.TransferQueryFragment", "members/com.daltazo.legion.ui.trade.real.TransferQueryFragment", false,
        TransferQueryFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.LegionHttpOutboundGateway", TransferQueryFragment.class);
    // The superclass's members key lets its @Inject fields be filled on this same object.
    supertype = (Binding<LegionFragment>) linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", TransferQueryFragment.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TransferQueryFragment get() {
    TransferQueryFragment result = new TransferQueryFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TransferQueryFragment object) {
    // The subclass field is set before the superclass binding runs.
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    supertype.injectMembers(object);
  }

}
