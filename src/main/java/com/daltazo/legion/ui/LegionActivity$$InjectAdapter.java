/*
 * A Dagger members adapter for LegionActivity. attach resolves the Bus binding through the linker,
 * getDependencies reports it as a members dependency, and injectMembers copies the bus into the
 * activity's eventBus field. Its provide key is null, so it can only fill an existing activity,
 * never construct one.
 */
package com.daltazo.legion.ui;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class LegionActivity$$InjectAdapter extends Binding<LegionActivity> implements MembersInjector<LegionActivity> {
  private Binding<Bus> eventBus;

  public LegionActivity$$InjectAdapter() {
    super(null, "members/com.daltazo.legion.ui.LegionActivity", NOT_SINGLETON, LegionActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", LegionActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(eventBus);
  }

  @Override
  public void injectMembers(LegionActivity object) {
    // This relies on attach having run first, since until then the eventBus binding is null.
    object.eventBus = eventBus.get();
  }
}
