/*
 * Supplies RegisterActivity2 instances and fills their three injected fields. attach resolves
 * bindings for the Legion gateway, the account data provider, the wallet gateway and
 * LegionActivity's members. getDependencies reports all four so the graph can check them.
 * injectMembers copies each resolved value into its field, then lets the LegionActivity binding
 * inject the inherited fields. attach has to run before get or injectMembers, since the binding
 * fields are null until it does.
 */
package com.daltazo.legion.ui.account;

import com.daltazo.legion.LegionHttpOutboundGateway;
import com.daltazo.legion.apis.legion.wallet.WalletHttpOutboundGateway;
import com.daltazo.legion.data.AccountDataProvider;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a contract: a {@link dagger.MembersInjector} that injects
 * the dependencies of a {@link RegisterActivity2}, and can inject the fields of instances that
 * are instances of {@code RegisterActivity2}.
 */
@SuppressWarnings("unused")
public final class RegisterActivity2$$InjectAdapter extends Binding<RegisterActivity2>
    implements Provider<RegisterActivity2>, MembersInjector<RegisterActivity2> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<AccountDataProvider> accountDataProvider;
  private Binding<WalletHttpOutboundGateway> walletHttpOutboundGateway;
  private Binding<LegionActivity> supertype;

  public RegisterActivity2$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so every get call constructs a new
    // RegisterActivity2.
    super("com.daltazo.legion.ui.account.RegisterActivity2", "members/com.daltazo.legion.ui.account.RegisterActivity2", false, RegisterActivity2.class);
  }

  @Override public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.LegionHttpOutboundGateway", RegisterActivity2.class);
    accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.data.AccountDataProvider", RegisterActivity2.class);
    walletHttpOutboundGateway = (Binding<WalletHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.apis.legion.wallet.WalletHttpOutboundGateway", RegisterActivity2.class);
    // The final false, true request LegionActivity's members binding as a library binding, without
    // requiring injectable fields on it, as in RegisterActivity's adapter.
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", RegisterActivity2.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(accountDataProvider);
    injectMembersBindings.add(walletHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RegisterActivity2 get() {
    RegisterActivity2 result = new RegisterActivity2();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RegisterActivity2 object) {
    // Each field takes whatever its bound provider returns, in declaration order, and all three
    // are set before the supertype step runs.
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    object.accountDataProvider = accountDataProvider.get();
    object.walletHttpOutboundGateway = walletHttpOutboundGateway.get();
    supertype.injectMembers(object);
  }

}
