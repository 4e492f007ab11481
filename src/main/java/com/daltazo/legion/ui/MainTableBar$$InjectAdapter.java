package com.daltazo.legion.ui;

import com.daltazo.legion.dataprovider.UnReadMessageProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing a field, method  or constructor injection.
 */
public final class MainTableBar$$InjectAdapter extends Binding<MainTableBar> implements MembersInjector<MainTableBar> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<UnReadMessageProvider> unReadMessageProvider;

  public MainTableBar$$InjectAdapter() {
    super(null, "members/com.daltazo.legion.ui.MainTableBar", false, com.daltazo.legion.ui.MainTableBar.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Both bindings are looked up by their class-name keys; a missing binding for either key fails
    // linking rather than injection.
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", com.daltazo.legion.ui.MainTableBar.class, getClass().getClassLoader());
    unReadMessageProvider = (Binding<UnReadMessageProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.UnReadMessageProvider", com.daltazo.legion.ui.MainTableBar.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The two bindings are listed as member dependencies so the linker resolves them before
    // injectMembers runs.
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(unReadMessageProvider);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(MainTableBar object) {
    // Fields are assigned directly, which needs them to be non-private and in the same package.
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    object.unReadMessageProvider = unReadMessageProvider.get();
  }

}
