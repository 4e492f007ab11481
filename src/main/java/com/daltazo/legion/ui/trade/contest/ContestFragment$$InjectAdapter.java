package com.daltazo.legion.ui.trade.contest;

import android.content.SharedPreferences;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.MainTabbarIndicator;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ContestFragment>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated fields.</li>
 * <li>Injecting the fields of the superclass.</li>
 * </ul>
 * @generated
 */
public final class ContestFragment$$InjectAdapter extends Binding<ContestFragment> implements Provider<ContestFragment>, MembersInjector<ContestFragment> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<SharedPreferences> sharedPreferences;
  private Binding<AccountDataProvider> accountDataProvider;
  private Binding<MainTabbarIndicator> mainTabbarIndicator;
  private Binding<LegionFragment> supertype;

  public ContestFragment$$InjectAdapter() {
    super("com.daltazo.legion.ui.trade.contest.ContestFragment", "members/com.daltazo.legion.ui.trade.contest.ContestFragment", false, ContestFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", ContestFragment.class);
    sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", ContestFragment.class);
    accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", ContestFragment.class);
    mainTabbarIndicator = (Binding<MainTabbarIndicator>) linker.requestBinding("com.daltazo.legion.ui.MainTabbarIndicator", ContestFragment.class);
    supertype = (Binding<LegionFragment>) linker.requestBinding("members/com.daltazo.legion.ui.LegionFragment", ContestFragment.class, false, true);
  }

  /**
   * Used internally to collect dependencies at run time.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(sharedPreferences);
    injectMembersBindings.add(accountDataProvider);
    injectMembersBindings.add(mainTabbarIndicator);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ContestFragment get() {
    ContestFragment result = new ContestFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ContestFragment object) {
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    object.sharedPreferences = sharedPreferences.get();
    object.accountDataProvider = accountDataProvider.get();
    object.mainTabbarIndicator = mainTabbarIndicator.get();
    supertype.injectMembers(object);
  }

}
