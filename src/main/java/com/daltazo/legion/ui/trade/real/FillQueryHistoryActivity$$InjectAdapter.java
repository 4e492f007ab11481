/*
 * Lets the injector build and fill a FillQueryHistoryActivity. attach resolves one binding for the
 * gateway and one for the LegionActivity members, and getDependencies reports both as member
 * dependencies. injectMembers sets the gateway field and then hands the same object to the
 * superclass binding. attach must run before get or injectMembers, because both bindings stay null
 * until then.
 */
package com.daltazo.legion.ui.trade.real;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FillQueryHistoryActivity$$InjectAdapter extends Binding<FillQueryHistoryActivity> implements Provider<FillQueryHistoryActivity>, MembersInjector<FillQueryHistoryActivity> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<LegionActivity> supertype;

  /**
   * Registers under the activity's class name as the provide key and under its members key, and is
   * not a singleton.
   */
  public FillQueryHistoryActivity$$InjectAdapter() {
    super("com.daltazo.legion.ui.trade.real.FillQueryHistoryActivity", "members/com.daltazo.legion.ui.trade.real.FillQueryHistoryActivity", false, FillQueryHistoryActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", FillQueryHistoryActivity.class);
    // The superclass binding is requested by its members key, so it injects LegionActivity's own
    // fields into the same object.
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", FillQueryHistoryActivity.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FillQueryHistoryActivity get() {
    // Builds a new activity with the no-argument constructor on every call and fills it before
    // returning it.
    FillQueryHistoryActivity result = new FillQueryHistoryActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FillQueryHistoryActivity object) {
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    supertype.injectMembers(object);
  }

}
