package com.daltazo.legion.ui.trade.real;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<CancelablePlacementDetailActivity>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated fields.</li>
 * <li>Injecting the fields of the superclass.</li>
 * </ul>
 * @generated
 */
public final class CancelablePlacementDetailActivity$$InjectAdapter extends Binding<CancelablePlacementDetailActivity> implements Provider<CancelablePlacementDetailActivity>, MembersInjector<CancelablePlacementDetailActivity> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<LegionActivity> supertype;

  public CancelablePlacementDetailActivity$$InjectAdapter() {
    super("com.daltazo.legion.ui.trade.real.CancelablePlacementDetailActivity", "members/com.daltazo.legion.ui.trade.real.CancelablePlacementDetailActivity", false, CancelablePlacementDetailActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", CancelablePlacementDetailActivity.class);
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", CancelablePlacementDetailActivity.class, false, true);
  }

  /**
   * Used internally to collect dependencies at run time.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CancelablePlacementDetailActivity get() {
    CancelablePlacementDetailActivity result = new CancelablePlacementDetailActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CancelablePlacementDetailActivity object) {
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    supertype.injectMembers(object);
  }

}
