/*
 * Supplies ImportActualTrackRecordActivity instances to Dagger 1 and fills their injected field.
 * attach must run first, because it looks up the gateway binding and the LegionActivity members
 * binding. get then builds the activity with its no-argument constructor and passes it to
 * injectMembers. injectMembers sets the gateway field and then lets the supertype binding inject
 * the inherited fields.
 */
package com.daltazo.legion.ui.trade.action;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ImportActualTrackRecordActivity>} implementation which injects the annotated fields
 * and delegates to the super class.
 */
public final class ImportActualTrackRecordActivity$$InjectAdapter extends Binding<ImportActualTrackRecordActivity>
    implements Provider<ImportActualTrackRecordActivity>, MembersInjector<ImportActualTrackRecordActivity> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<LegionActivity> supertype;

  public ImportActualTrackRecordActivity$$InjectAdapter() {
    // The false marks the binding as not a singleton, so each get call returns a new activity.
    super("com.daltazo.legion.ui.trade.action.ImportActualTrackRecordActivity", "members/com.daltazo.legion.ui.trade.action.ImportActualTrackRecordActivity", false, ImportActualTrackRecordActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", ImportActualTrackRecordActivity.class, getClass().getClassLoader());
    // Requested by its members key, so only LegionActivity's field injection is reused and no
    // instance of it is built.
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", ImportActualTrackRecordActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Only member bindings are reported, since construction needs no arguments.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ImportActualTrackRecordActivity get() {
    ImportActualTrackRecordActivity result = new ImportActualTrackRecordActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ImportActualTrackRecordActivity object) {
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    supertype.injectMembers(object);
  }

}
