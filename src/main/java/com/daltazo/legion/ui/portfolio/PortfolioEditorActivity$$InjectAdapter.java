/*
 * Dagger binding that creates PortfolioEditorActivity and fills its one injected field, the HTTP
 * gateway, then passes the object to the LegionActivity members binding for the superclass fields.
 * attach must run before get or injectMembers, because the binding fields are null until it does.
 */
package com.daltazo.legion.ui.portfolio;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/** A {@link Binding} to inject members of {@link PortfolioEditorActivity}. */
public final class PortfolioEditorActivity$$InjectAdapter extends Binding<PortfolioEditorActivity> implements Provider<PortfolioEditorActivity>, MembersInjector<PortfolioEditorActivity> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<LegionActivity> supertype;

  public PortfolioEditorActivity$$InjectAdapter() {
    super("com.daltazo.legion.ui.portfolio.PortfolioEditorActivity", "members/com.daltazo.legion.ui.portfolio.PortfolioEditorActivity", false, PortfolioEditorActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key is the gateway type from the http package, matching this activity's field, not the
    // gateway type the batch buy screen injects.
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", PortfolioEditorActivity.class);
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", PortfolioEditorActivity.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PortfolioEditorActivity get() {
    PortfolioEditorActivity result = new PortfolioEditorActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PortfolioEditorActivity object) {
    // Subclass field first, then the superclass members on the same object.
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    supertype.injectMembers(object);
  }

}
