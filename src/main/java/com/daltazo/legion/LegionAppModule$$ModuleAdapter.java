/*
 * Describes LegionAppModule to Dagger's runtime graph. The adapter lists the module's entry
 * points, and getBindings hands the graph one ProvidesBinding per @Provides method, keyed by the
 * provided type's full name. Each binding that takes a Context asks the Linker for the Context
 * binding in attach. It reports that binding in getDependencies so the graph can check and link
 * it. On get() it calls the module method with the resolved Context. Only provideContext needs no
 * other binding, so it has no attach step.
 */
package com.daltazo.legion;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import com.daltazo.legion.http.UserAgentProvider;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for LegionAppModule.
 *
 * @see dagger.internal.ModuleAdapter
 * @see dagger.internal.BindingsGroup
 */
public final class LegionAppModule$$ModuleAdapter extends ModuleAdapter<LegionAppModule> {
  private static final String[] INJECTS = { "members/com.daltazo.legion.core.LegionOSSUploader", "members/com.daltazo.legion.core.SharePopupWindow", "members/com.daltazo.legion.ui.expert.ExpertRewardActivity", "members/com.daltazo.legion.ui.portfolio.PortfolioEditorActivity", "members/com.daltazo.legion.ui.portfolio.detail.MyPortfolioDetailActivity", "members/com.daltazo.legion.ui.portfolio.realtrade.MyPortfolioRealTradeDetailActivity", "members/com.daltazo.legion.ui.security.SecurityTradeFilterActivity", "members/com.daltazo.legion.ui.trade.TradeHomeFragment", "members/com.daltazo.legion.ui.trade.contest.ContestFragment", "members/com.daltazo.legion.ui.trade.real.BindActivity", "members/com.daltazo.legion.ui.trade.real.PositionDetailActivity", "members/com.daltazo.legion.ui.trade.real.fragments.RealTradeLoginFragment", "members/com.daltazo.legion.ui.trade.real.CancelablePlacementDetailActivity", "members/com.daltazo.legion.ui.trade.real.ClosePositionDetailActivity", "members/com.daltazo.legion.ui.trade.real.FillQueryHistoryActivity", "members/com.daltazo.legion.ui.trade.real.FillQueryTodayActivity", "members/com.daltazo.legion.ui.trade.real.RealTradeHomeFragment", "members/com.daltazo.legion.ui.trade.real.RealTradeHomeHeaderView", "members/com.daltazo.legion.ui.trade.real.RealTradeHomeSecuritiesView", "members/com.daltazo.legion.ui.trade.real.RealTradePlacementView", "members/com.daltazo.legion.ui.trade.real.action.StockBuyActivity", "members/com.daltazo.legion.ui.trade.real.action.StockSellActivity", "members/com.daltazo.legion.ui.trade.simulator.SimulatorHomeFragment", "members/com.daltazo.legion.ui.trade.simulator.SimulatorHomeHeaderView", "members/com.daltazo.legion.ui.trade.simulator.SimulatorHomePlacementView", "members/com.daltazo.legion.ui.trade.simulator.SimulatorHomeSecuritiesView", "members/com.daltazo.legion.ui.trade.simulator.action.SecurityTradeBottomView", "members/com.daltazo.legion.ui.trade.simulator.action.SimulatorBuyActivity", "members/com.daltazo.legion.ui.trade.simulator.action.SimulatorSellActivity", "members/com.daltazo.legion.ui.trade.simulator.action.SimulatorSellSecurityActivity" };
  /**
   * No class gets static field injection from this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {
  };
  /**
   * Empty because the module includes no other module; LegionModule joins the graph as a separate
   * module instead.
   */
  private static final Class<?>[] INCLUDES = {
  };

  public LegionAppModule$$ModuleAdapter() {
    // The arguments are, in order: module class, entry points, static injections, overrides false,
    // includes, complete false and library true. These match the @Module annotation, so the graph
    // tolerates bindings this module uses but does not supply, and provided types that no entry
    // point uses.
    super(LegionAppModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup bindings, LegionAppModule module) {
    // Each key is the full name of the provided type. It is the same string other bindings pass to
    // requestBinding, as the attach methods below do with "android.content.Context".
    bindings.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
    bindings.contributeProvidesBinding("android.content.SharedPreferences", new ProvideSharedPreferencesProvidesAdapter(module));
    bindings.contributeProvidesBinding("android.view.LayoutInflater", new ProvideLayoutInflaterProvidesAdapter(module));
    bindings.contributeProvidesBinding("android.view.inputmethod.InputMethodManager", new ProvideInputMethodManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.daltazo.legion.http.UserAgentProvider", new ProvideUserAgentProviderProvidesAdapter(module));
  }

  /**
   * A binding to the Context type.
   * 
   * <pre><code>
   * &#064;Provides
   * &#064;Singleton
   * Context provideContext() ...
   * </code></pre>
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    /**
     * The module instance whose provide method get() calls, so the value comes from the module's
     * Application.
     */
    private final LegionAppModule module;

    public ProvideContextProvidesAdapter(LegionAppModule module) {
      // The second argument, true, marks the binding as singleton, so the graph keeps the first
      // Context returned. The last two arguments name the module class and method behind the
      // binding.
      super("android.content.Context", true, "com.daltazo.legion.LegionAppModule", "provideContext");
      this.module = module;
      // Library bindings are not reported when no entry point uses them, in line with the module's
      // library = true.
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideContext();
    }
  }

  /**
   * A binding to the SharedPreferences type.
   * 
   * <pre><code>
   * &#064;Provides
   * &#064;Singleton
   * SharedPreferences provideSharedPreferences(Context context) ...
   * </code></pre>
   */
  public static final class ProvideSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences> implements Provider<SharedPreferences> {
    private final LegionAppModule module;
    /**
     * Set in attach and null until then, so get() must not run before the graph has linked this
     * binding.
     */
    private Binding<Context> context;

    public ProvideSharedPreferencesProvidesAdapter(LegionAppModule module) {
      // Singleton, so every injection shares the SharedPreferences made on the first call.
      super("android.content.SharedPreferences", true, "com.daltazo.legion.LegionAppModule", "provideSharedPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Looks up Context by the same key string that getBindings registered for
      // ProvideContextProvidesAdapter, which makes this binding depend on that one.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", LegionAppModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting context here lets the graph check that Context is bound and link it before this
      // binding is used.
      getBindings.add(context);
    }

    @Override
    public SharedPreferences get() {
      // Context resolves to the singleton application, so these are the application's default
      // preferences.
      return module.provideSharedPreferences(context.get());
    }
  }

  /**
   * A binding to the LayoutInflater type.
   * 
   * <pre><code>
   * &#064;Provides
   * LayoutInflater provideLayoutInflater(Context context) ...
   * </code></pre>
   */
  public static final class ProvideLayoutInflaterProvidesAdapter extends ProvidesBinding<LayoutInflater> implements Provider<LayoutInflater> {
    private final LegionAppModule module;
    private Binding<Context> context;

    public ProvideLayoutInflaterProvidesAdapter(LegionAppModule module) {
      // The false flag means this is not a singleton, so every injection calls
      // provideLayoutInflater again.
      super("android.view.LayoutInflater", false, "com.daltazo.legion.LegionAppModule", "provideLayoutInflater");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", LegionAppModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public LayoutInflater get() {
      // context.get() returns the same application context on each call, so every inflater is tied
      // to the application rather than to a screen.
      return module.provideLayoutInflater(context.get());
    }
  }

  /**
   * A binding to the InputMethodManager type.
   * 
   * <pre><code>
   * &#064;Provides
   * InputMethodManager provideInputMethodManager(Context context) ...
   * </code></pre>
   */
  public static final class ProvideInputMethodManagerProvidesAdapter extends ProvidesBinding<InputMethodManager> implements Provider<InputMethodManager> {
    private final LegionAppModule module;
    private Binding<Context> context;

    public ProvideInputMethodManagerProvidesAdapter(LegionAppModule module) {
      // Not a singleton either; each injection looks the service up again through
      // getSystemService.
      super("android.view.inputmethod.InputMethodManager", false, "com.daltazo.legion.LegionAppModule", "provideInputMethodManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", LegionAppModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public InputMethodManager get() {
      return module.provideInputMethodManager(context.get());
    }
  }

  /**
   * A binding to the UserAgentProvider type.
   * 
   * <pre><code>
   * &#064;Provides
   * &#064;Singleton
   * UserAgentProvider provideUserAgentProvider(Context context) ...
   * </code></pre>
   */
  public static final class ProvideUserAgentProviderProvidesAdapter extends ProvidesBinding<UserAgentProvider> implements Provider<UserAgentProvider> {
    private final LegionAppModule module;
    private Binding<Context> context;

    public ProvideUserAgentProviderProvidesAdapter(LegionAppModule module) {
      // Singleton, so every consumer shares one UserAgentProvider, built once from the application
      // context.
      super("com.daltazo.legion.http.UserAgentProvider", true, "com.daltazo.legion.LegionAppModule", "provideUserAgentProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", LegionAppModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public UserAgentProvider get() {
      return module.provideUserAgentProvider(context.get());
    }
  }
}
