/*
 * Supplies SimulatorHomeFragment instances to Dagger's object graph and fills their injected
 * fields. attach must run before get or injectMembers, because it looks up, through the Linker,
 * the bindings for the four injected fields and the members binding of LegionFragment; until then
 * every binding field is null. getDependencies reports those five bindings so the graph can link
 * and check them. get builds a fragment with its no-argument constructor and then injects it.
 * injectMembers sets the four fields and then hands the object to the supertype binding, so the
 * fields declared in LegionFragment are filled as well.
 */
package com.daltazo.legion.ui.trade.simulator;

import android.content.Context;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.UIUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SimulatorHomeFragment$$InjectAdapter extends Binding<SimulatorHomeFragment> implements Provider<SimulatorHomeFragment>, MembersInjector<SimulatorHomeFragment> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<Context> context;
  private Binding<UIUtils> uiUtils;
  private Binding<AccountDataProvider> accountDataProvider;
  private Binding<LegionFragment> supertype;

  public SimulatorHomeFragment$$InjectAdapter() {
    // The arguments are the provider key, the members key (the same name with a "members/"
    // prefix), false for not a singleton and the class that requires the binding; because it is
    // not a singleton, each get call builds a new fragment.
    super("com.daltazo.legion.ui.trade.simulator.SimulatorHomeFragment", "members/com.daltazo.legion.ui.trade.simulator.SimulatorHomeFragment", false, SimulatorHomeFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", SimulatorHomeFragment.class);
    context = (Binding<Context>) linker.requestBinding("android.content.Context", SimulatorHomeFragment.class);
    uiUtils = (Binding<UIUtils>) linker.requestBinding("com.daltazo.legion.ui.UIUtils", SimulatorHomeFragment.class);
    accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", SimulatorHomeFragment.class);
    // The supertype is requested by its members key with must-have-injections set to false, so
    // linking still succeeds if LegionFragment declares no injected fields of its own.
    supertype = (Binding<LegionFragment>) linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", SimulatorHomeFragment.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five bindings go into the members-injection set and none goes into the get set, because
    // get calls a constructor that takes no arguments.
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(context);
    injectMembersBindings.add(uiUtils);
    injectMembersBindings.add(accountDataProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SimulatorHomeFragment get() {
    SimulatorHomeFragment result = new SimulatorHomeFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SimulatorHomeFragment object) {
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    object.context = context.get();
    object.uiUtils = uiUtils.get();
    object.accountDataProvider = accountDataProvider.get();
    // This line runs after the subclass fields are set; without it, any injected fields inherited
    // from LegionFragment would stay null.
    supertype.injectMembers(object);
  }

}
