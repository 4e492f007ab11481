/*
 * Dagger 1 binding that creates ExpertHistoryActivity, injects its two fields, and then injects
 * the LegionActivity members through the supertype binding. attach must run before
 * getDependencies, get or injectMembers, because those read the bindings it stores. Every
 * dependency is reported as a members binding, since construction uses the no-argument
 * constructor.
 */
package com.daltazo.legion.ui.expert;

import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ExpertHistoryActivity$$InjectAdapter extends Binding<ExpertHistoryActivity> implements Provider<ExpertHistoryActivity>, MembersInjector<ExpertHistoryActivity> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<TradeAccountDataProvider> tradeAccountDataProvider;
  private Binding<LegionActivity> supertype;

  public ExpertHistoryActivity$$InjectAdapter() {
    // false marks this binding as not a singleton, and get builds a new activity on each call.
    super("com.daltazo.legion.ui.expert.ExpertHistoryActivity", "members/com.daltazo.legion.ui.expert.ExpertHistoryActivity", false, ExpertHistoryActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", ExpertHistoryActivity.class, getClass().getClassLoader());
    tradeAccountDataProvider = (Binding<TradeAccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.TradeAccountDataProvider", ExpertHistoryActivity.class, getClass().getClassLoader());
    // false allows LegionActivity to have no injectable members; true makes this a library
    // request, so it is not reported as unused.
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", ExpertHistoryActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(tradeAccountDataProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ExpertHistoryActivity get() {
    ExpertHistoryActivity result = new ExpertHistoryActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ExpertHistoryActivity object) {
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    object.tradeAccountDataProvider = tradeAccountDataProvider.get();
    // The superclass members are injected last, after this class's own fields.
    supertype.injectMembers(object);
  }

}
