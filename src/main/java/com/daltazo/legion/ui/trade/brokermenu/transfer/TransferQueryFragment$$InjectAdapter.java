/*
 * Lets Dagger build and fill a TransferQueryFragment. attach asks the linker for the gateway, for
 * both data providers and for LegionFragment's members binding, and getDependencies reports those
 * bindings to the graph. get creates a fragment with its no-argument constructor and then calls
 * injectMembers. injectMembers assigns the three fields and then hands the object to the
 * superclass binding. attach must run before get or injectMembers, because both read the bindings
 * it stores.
 */
package com.daltazo.legion.ui.trade.brokermenu.transfer;

import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TransferQueryFragment$$InjectAdapter extends Binding<TransferQueryFragment> implements Provider<TransferQueryFragment>, MembersInjector<TransferQueryFragment> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<AccountDataProvider> accountDataProvider;
  private Binding<TradeAccountDataProvider> tradeAccountDataProvider;
  private Binding<LegionFragment> supertype;

  public TransferQueryFragment$$InjectAdapter() {
    // The first key is for providing instances and the second for members injection; false means a
    // new fragment is made on each get rather than one shared instance.
    super("com.daltazo.legion.ui.trade.brokermenu.transfer.TransferQueryFragment", "members/com.daltazo.legion.ui.trade.brokermenu.transfer.TransferQueryFragment", false, TransferQueryFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", TransferQueryFragment.class, getClass().getClassLoader());
    accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", TransferQueryFragment.class, getClass().getClassLoader());
    tradeAccountDataProvider = (Binding<TradeAccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.TradeAccountDataProvider", TransferQueryFragment.class, getClass().getClassLoader());
    // The supertype is requested by its members key, because only its field injection is needed,
    // never a new LegionFragment instance.
    supertype = (Binding<LegionFragment>) linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", TransferQueryFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the members-injection set and none into the get set, since the constructor
    // takes no arguments and these bindings serve only field injection.
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(accountDataProvider);
    injectMembersBindings.add(tradeAccountDataProvider);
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
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    object.accountDataProvider = accountDataProvider.get();
    object.tradeAccountDataProvider = tradeAccountDataProvider.get();
    // Superclass injection runs after this class's own fields, so members declared on
    // LegionFragment are filled as well.
    supertype.injectMembers(object);
  }

}
