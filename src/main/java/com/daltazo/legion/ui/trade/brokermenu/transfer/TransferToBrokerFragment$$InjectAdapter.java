/*
 * Creates TransferToBrokerFragment objects and fills their injected fields for a Dagger 1 object
 * graph. attach must run first. It asks the Linker for bindings to the HTTP gateway, the two data
 * providers and the members binding of LegionFragment, and stores them in fields. getDependencies,
 * get and injectMembers then read those fields. get builds the fragment with its no-argument
 * constructor and hands it to injectMembers, which sets the three fields and then lets the parent
 * binding inject LegionFragment's own members.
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

public final class TransferToBrokerFragment$$InjectAdapter extends Binding<TransferToBrokerFragment>implements Provider<TransferToBrokerFragment>, MembersInjector<TransferToBrokerFragment> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<TradeAccountDataProvider> tradeAccountDataProvider;
  private Binding<AccountDataProvider> accountDataProvider;
  private Binding<LegionFragment> supertype;

  public TransferToBrokerFragment$$InjectAdapter() {
    // Passes the key for providing the fragment, the "members/" key for injecting into an existing
    // instance, false so it is not held as a singleton, and the class that requires the binding.
    super("com.daltazo.legion.ui.trade.brokermenu.transfer.TransferToBrokerFragment", "members/com.daltazo.legion.ui.trade.brokermenu.transfer.TransferToBrokerFragment", false, TransferToBrokerFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>)linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", TransferToBrokerFragment.class, getClass().getClassLoader());
    tradeAccountDataProvider = (Binding<TradeAccountDataProvider>)linker.requestBinding("com.daltazo.legion.dataprovider.TradeAccountDataProvider", TransferToBrokerFragment.class, getClass().getClassLoader());
    accountDataProvider = (Binding<AccountDataProvider>)linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", TransferToBrokerFragment.class, getClass().getClassLoader());
    // The trailing false lets this lookup succeed even when LegionFragment has no injected members
    // of its own; the true marks it as a library binding.
    supertype = (Binding<LegionFragment>)linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", TransferToBrokerFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to retrieve binding/provider dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings go into the members set and none into getBindings, because the fragment is
    // built with a plain constructor and only its fields need them.
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(tradeAccountDataProvider);
    injectMembersBindings.add(accountDataProvider);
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
    object.tradeAccountDataProvider = tradeAccountDataProvider.get();
    object.accountDataProvider = accountDataProvider.get();
    // Runs after the subclass fields are set, so the LegionFragment fields are filled on the same
    // object through the parent's binding.
    supertype.injectMembers(object);
  }

}
