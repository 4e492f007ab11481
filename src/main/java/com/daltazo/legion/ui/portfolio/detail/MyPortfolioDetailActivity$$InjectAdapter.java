/*
 * Wires dependency injection for MyPortfolioDetailActivity. attach resolves two bindings from the
 * linker, getDependencies reports them, and injectMembers fills the gateway field before handing
 * the object to the LegionActivity members binding. get creates a new instance and runs the same
 * injection, so both paths set the same fields. attach must run before either path, because the
 * binding fields stay null until it does.
 */
package com.daltazo.legion.ui.portfolio.detail;

import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MyPortfolioDetailActivity$$InjectAdapter extends Binding<MyPortfolioDetailActivity>
        implements Provider<MyPortfolioDetailActivity>, MembersInjector<MyPortfolioDetailActivity> {
  private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
  private Binding<LegionActivity> supertype;

  public MyPortfolioDetailActivity$$InjectAdapter() {
    // Registers a key for providing instances and a members-prefixed key for injecting existing
    // ones. The false marks it as not a singleton, so each get call returns a new object.
    super("com.daltazo.legion.ui.portfolio.detail.MyPortfolioDetailActivity", "members/com.daltazo.legion.ui.portfolio.detail.MyPortfolioDetailActivity", false, MyPortfolioDetailActivity.class);
  }

  @Override public void attach(Linker linker) {
    legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", MyPortfolioDetailActivity.class);
    supertype = (Binding<LegionActivity>) linker.requestBinding("members/com.daltazo.legion.ui.LegionActivity", MyPortfolioDetailActivity.class, false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(legionHttpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override public MyPortfolioDetailActivity get() {
    MyPortfolioDetailActivity result = new MyPortfolioDetailActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(MyPortfolioDetailActivity object) {
    object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
    // Superclass fields are filled after this class's own field, through the members binding
    // requested in attach.
    supertype.injectMembers(object);
  }
}
