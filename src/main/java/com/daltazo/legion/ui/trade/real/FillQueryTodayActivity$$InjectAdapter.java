/*
 * Lets the injector build and fill a FillQueryTodayActivity. attach resolves the gateway binding
 * and the LegionActivity members binding, and getDependencies lists both as member dependencies.
 * injectMembers sets the gateway field first and then lets the superclass binding fill the
 * inherited fields. attach must come before get or injectMembers, which otherwise dereference null
 * bindings.
 */
package com.daltazo.legion.ui.trade.real;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FillQueryTodayActivity$$InjectAdapter extends Binding<FillQueryTodayActivity> implements Provider<FillQueryTodayActivity>, MembersInjector<FillQueryTodayActivity> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<LegionActivity> supertype;

  /**
   * Keyed by the activity's class name for provision and by its members key for injection, and not
   * a singleton.
   */
  public FillQueryTodayActivity$$InjectAdapter() {
    super("com.daltazo.legion.ui.trade.real.FillQueryTodayActivity", "members/com.daltazo.legion.ui.trade.real.FillQueryTodayActivity", false, FillQueryTodayActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", FillQueryTodayActivity.class);
    // Requested by members key so that LegionActivity's own fields are injected into the same
    // object.
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", FillQueryTodayActivity.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FillQueryTodayActivity get() {
    // Every call yields a fresh activity, fully injected before it is returned.
    FillQueryTodayActivity result = new FillQueryTodayActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FillQueryTodayActivity object) {
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    supertype.injectMembers(object);
  }

}
