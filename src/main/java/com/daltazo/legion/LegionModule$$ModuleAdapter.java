/*
 * Registers every provider method of LegionModule with a Dagger 1 object graph, each wrapped in a
 * small binding class keyed by a type string. getBindings hands one binding per key to the
 * BindingsGroup. While linking, the graph calls each binding's attach to resolve the keys it
 * depends on, then getDependencies to report those edges for validation. Later calls to get invoke
 * the matching LegionModule method with the resolved values. Bindings built with the singleton
 * flag set (Bus, the two SharedPreferences-backed providers and the three gateways) are created
 * once per graph; all others are rebuilt on each request. Context, SharedPreferences,
 * LayoutInflater, InputMethodManager and UserAgentProvider are requested here but never
 * contributed, so they must be resolved elsewhere in the graph.
 */
package com.daltazo.legion;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import com.daltazo.legion.core.LegionOSSUploader;
import com.daltazo.legion.core.SharePopupWindow;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.dataprovider.SearchStockHisrotyProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.MarketDataHttpOutboundGateway;
import com.daltazo.legion.http.PortraitHttpOutboundGateway;
import com.daltazo.legion.http.RestAdapterRequestInterceptor;
import com.daltazo.legion.http.RestErrorHandler;
import com.daltazo.legion.http.UserAgentProvider;
import com.daltazo.legion.ui.security.PopSecurityKeyBoard;
import com.daltazo.legion.ui.trade.PopTradeKeyBoard;
import com.google.gson.Gson;
import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.RestAdapter;
import retrofit.client.Client;

/**
 * A manifest of {@code @Provides} methods for LegionModule.
 *
 * @see dagger.internal.ModuleAdapter
 * @see dagger.internal.BindingsGroup
 */
public final class LegionModule$$ModuleAdapter extends ModuleAdapter<LegionModule> {
  private static final String[] INJECTS = { "members/com.daltazo.legion.LegionApplication", "members/com.daltazo.legion.ui.MainActivity", "members/com.daltazo.legion.ui.user.RegisterActivity", "members/com.daltazo.legion.ui.user.RegisterActivity2", "members/com.daltazo.legion.ui.user.LoginActivity", "members/com.daltazo.legion.ui.user.ChangePasswordActivity", "members/com.daltazo.legion.ui.trade.brokermenu.BrokerMenuActivity", "members/com.daltazo.legion.ui.trade.brokermenu.query.PlacementTodayQueryActivity", "members/com.daltazo.legion.ui.trade.brokermenu.transfer.TransferActivity", "members/com.daltazo.legion.ui.trade.brokermenu.transfer.TransferToBankFragment", "members/com.daltazo.legion.ui.trade.brokermenu.transfer.TransferToBrokerFragment", "members/com.daltazo.legion.ui.trade.brokermenu.transfer.TransferQueryFragment", "members/com.daltazo.legion.ui.mine.MyHomeFragment", "members/com.daltazo.legion.ui.expert.detail.ExpertHomeActivity", "members/com.daltazo.legion.ui.marketdata.stock.fragments.StockKLineFragment", "members/com.daltazo.legion.ui.marketdata.stock.fragments.StockMinuteHorizontalFragment", "members/com.daltazo.legion.ui.marketdata.stock.fragments.StockKChartHorizontalFragment", "members/com.daltazo.legion.ui.marketdata.datasouce.MarketDataService", "members/com.daltazo.legion.ui.marketdata.stock.StockActivity", "members/com.daltazo.legion.ui.marketdata.stock.StockHorizontalActivity", "members/com.daltazo.legion.ui.marketdata.stock.fragments.StockMinuteHorizontalFragment", "members/com.daltazo.legion.ui.chart.stockChart.MinuteChart", "members/com.daltazo.legion.ui.chart.style.ChartTouchListener", "members/com.daltazo.legion.ui.expert.ExpertHistoryActivity", "members/com.daltazo.legion.ui.security.StockFilterActivity", "members/com.daltazo.legion.ui.expert.detail.ExpertOwnDetailActivity", "members/com.daltazo.legion.ui.marketdata.index.IndexActivity", "members/com.daltazo.legion.ui.marketdata.widget.MarketDataFiveHandFragment", "members/com.daltazo.legion.ui.chart.KLineService", "members/com.daltazo.legion.ui.marketdata.index.fragments.IndexKLineFragment", "members/com.daltazo.legion.ui.marketdata.index.fragments.IndexMinuteHorizontalFragment", "members/com.daltazo.legion.ui.marketdata.index.IndexHorizontalActivity", "members/com.daltazo.legion.ui.expert.fragments.ExpertProfitTrendFragment", "members/com.daltazo.legion.thirdparty.upgrad.UpgradeComponent", "members/com.daltazo.legion.dataprovider.UnReadMessageProvider", "members/com.daltazo.legion.ui.expert.fragments.ExpertViewPointFragment", "members/com.daltazo.legion.ui.expert.ExpertViewPointPublishActivity", "members/com.daltazo.legion.ui.mine.wallet.WalletActivity", "members/com.daltazo.legion.ui.mine.wallet.WalletEncashmentRequestActivity", "members/com.daltazo.legion.ui.mine.wallet.WalletEncashmentResultActivity", "members/com.daltazo.legion.ui.mine.accountbook.AccountBookDetailActivity", "members/com.daltazo.legion.ui.mine.accountbook.EncashmentBookFragment", "members/com.daltazo.legion.ui.mine.accountbook.RechargeBookFragment", "members/com.daltazo.legion.ui.mine.accountbook.PaymentBookFragment", "members/com.daltazo.legion.ui.mine.accountbook.RefundmentBookFragment", "members/com.daltazo.legion.ui.mine.LuckyMoneyListActivity", "members/com.daltazo.legion.ui.mine.MyFavouriteStockActivity", "members/com.daltazo.legion.ui.SplashActivity", "members/com.daltazo.legion.ui.mine.OpenLuckMoneySuccessActivity", "members/com.daltazo.legion.ui.UIUtils", "members/com.daltazo.legion.ui.SplashActivity$FragmentSplashTwo", "members/com.daltazo.legion.ui.MainTabbarIndicator", "members/com.daltazo.legion.ui.expert.detail.ExpertProfitView", "members/com.daltazo.legion.ui.expert.detail.ExpertUserInfoView", "members/com.daltazo.legion.ui.expert.detail.ExpertPositionView", "members/com.daltazo.legion.ui.widget.LegionCashBar", "members/com.daltazo.legion.ui.trade.TradeHeaderView", "members/com.daltazo.legion.ui.marketdata.widget.SecurityMinuteFragment", "members/com.daltazo.legion.ui.user.UserProtocolActivity", "members/com.daltazo.legion.ui.marketdata.SecurityHorizontalActivity", "members/com.daltazo.legion.ui.MainTableBar", "members/com.daltazo.legion.ui.marketdata.structuredfund.StructuredFundActivity", "members/com.daltazo.legion.ui.widget.BannerFragment", "members/com.daltazo.legion.ui.web.LegionWebViewActivity", "members/com.daltazo.legion.wxapi.ExpertSubscribePayActivity", "members/com.daltazo.legion.wxapi.WXPayEntryActivity", "members/com.daltazo.legion.ui.mine.accountbook.AccountBookActivity", "members/com.daltazo.legion.dataprovider.TradeAccountDataProvider", "members/com.daltazo.legion.ui.expert.ExpertSubscribePreViewActivity", "members/com.daltazo.legion.ui.expert.ApplyExpertActivity", "members/com.daltazo.legion.wxapi.WXEntryActivity", "members/com.daltazo.legion.ui.expert.ExpertSubscribeSuccessActivity", "members/com.daltazo.legion.ui.expert.ExpertViewPointReplyActivity", "members/com.daltazo.legion.ui.expert.edit.ExpertDescriptionEditorActivity", "members/com.daltazo.legion.ui.expert.edit.ExpertPriceEditorActivity", "members/com.daltazo.legion.ui.expert.edit.ExpertInvestmentEditorActivity", "members/com.daltazo.legion.ui.expert.edit.ExpertNameEditorActivity", "members/com.daltazo.legion.ui.mine.order.ExpertSubscribeOrderActivity", "members/com.daltazo.legion.ui.mine.order.ExpertSubscribeOrderDetailActivity", "members/com.daltazo.legion.ui.expert.ExpertSubScribeListActivity", "members/com.daltazo.legion.ui.dynamic.DynamicHomeFragment", "members/com.daltazo.legion.ui.dynamic.XunniuHelperActivity", "members/com.daltazo.legion.ui.dynamic.ReplyMessageActivity", "members/com.daltazo.legion.ui.dynamic.WeiBoHeaderView", "members/com.daltazo.legion.ui.dynamic.FansAndFollowsListAcitviy", "members/com.daltazo.legion.ui.expert.edit.PersonalInformationEditActivity", "members/com.daltazo.legion.ui.expert.detail.ExpertResignActivity", "members/com.daltazo.legion.ui.trade.action.ImportActualTrackRecordActivity", "members/com.daltazo.legion.ui.trade.brokermenu.TradePwdModifyActivity", "members/com.daltazo.legion.ui.mine.SettingActivity", "members/com.daltazo.legion.ui.mine.AboutAppActivity", "members/com.daltazo.legion.ui.trade.action.CancelableFragment", "members/com.daltazo.legion.ui.trade.brokermenu.repo.RepoListActivity", "members/com.daltazo.legion.ui.trade.brokermenu.repo.RepoActivity", "members/com.daltazo.legion.ui.forum.ForumCollectFragment", "members/com.daltazo.legion.ui.web.LegionWebView", "members/com.daltazo.legion.ui.mine.MyFavouriteStockFragment", "members/com.daltazo.legion.ui.web.LegionWebView", "members/com.daltazo.legion.ui.forum.ForumPostActivity", "members/com.daltazo.legion.ui.web.LegionWebViewFragment", "members/com.daltazo.legion.ui.forum.ForumPostListFragment", "members/com.daltazo.legion.ui.forum.ForumPostPublishActivity", "members/com.daltazo.legion.ui.forum.ForumReplyActivity", "members/com.daltazo.legion.ui.forum.ForumReplyHeaderFragment", "members/com.daltazo.legion.ui.forum.ForumDynamicActivity", "members/com.daltazo.legion.ui.user.ActualLoginActivity", "members/com.daltazo.legion.ui.forum.ForumActivity", "members/com.daltazo.legion.ui.knowledge.KnowledgeHomeFragment", "members/com.daltazo.legion.ui.forum.ForumMyPostActivity", "members/com.daltazo.legion.ui.knowledge.KonwledgePageFragment", "members/com.daltazo.legion.ui.knowledge.KnowledgeExploreActivity", "members/com.daltazo.legion.ui.knowledge.KnowledgeDetailActivity", "members/com.daltazo.legion.ui.knowledge.KnowledgeCaseDetailActivity", "members/com.daltazo.legion.ui.expert.detail.ExpertDetailActivity", "members/com.daltazo.legion.ui.knowledge.KnowledgeHintFragment", "members/com.daltazo.legion.ui.knowledge.KnowledgeTypeActivity", "members/com.daltazo.legion.ui.knowledge.KnowledgeCaseReplyActivity" };
  /**
   * Empty, so no class gets static-field injection through this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {
  };
  private static final Class<?>[] INCLUDES = {
  };

  /**
   * Takes no arguments; everything is passed as fixed data to the ModuleAdapter base class.
   */
  public LegionModule$$ModuleAdapter() {
    // Arguments in order: the module class, the entry-point keys, the static injections,
    // overrides=false, the includes, complete=false and library=true. With overrides=false, a
    // second module contributing the same key is a conflict rather than a replacement.
    // complete=false stops this module from being reported for dependencies it cannot satisfy
    // itself. library=true stops its unused bindings from being flagged.
    super(LegionModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * The graph calls this when the caller passes no LegionModule instance of its own, so
   * LegionModule must keep an accessible no-argument constructor.
   */
  @Override public LegionModule newModule() {
    return new LegionModule();
  }

  /**
   * The single module instance passed in is handed to every binding, so all provider calls go to
   * the same LegionModule object.
   */
  @Override
  public void getBindings(BindingsGroup bindings, LegionModule module) {
    // Each key string must match, character for character, the key another binding passes to
    // requestBinding. A mismatched spelling creates a separate key that nothing satisfies.
    bindings.contributeProvidesBinding("com.squareup.otto.Bus", new ProvideOttoBusProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.daltazo.legion.dataprovider.AccountDataProvider", new ProvideAccountProviderProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.daltazo.legion.dataprovider.SearchStockHisrotyProvider", new ProvideSearchStockHisrotyProviderProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.daltazo.legion.ui.trade.PopTradeKeyBoard", new ProvidePopSecurityTradeKeyBoardProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.daltazo.legion.ui.security.PopSecurityKeyBoard", new ProvidePopCustomKeyBoardProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.daltazo.legion.core.SharePopupWindow", new ProvideSharePopupWindowProvidesAdapter(module));
    // Bindings for keys that no entry point reaches are still contributed. Because every binding
    // here calls setLibrary(true), they are not reported as unused.
    bindings.contributeProvidesBinding("com.daltazo.legion.core.LegionOSSUploader", new ProvideLegionOSSUploaderProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.daltazo.legion.http.RestErrorHandler", new ProvideRestErrorHandlerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.daltazo.legion.http.RestAdapterRequestInterceptor", new ProvideRestAdapterRequestInterceptorProvidesAdapter(module));
    bindings.contributeProvidesBinding("retrofit.client.Client", new ProvideOkClientProvidesAdapter(module));
    // The three RestAdapter keys share a type and differ only in the Named qualifier prefix.
    // Without that prefix the three contributions would collide on one key.
    bindings.contributeProvidesBinding("@javax.inject.Named(value=marketDataServer)/retrofit.RestAdapter", new ProvideMarketDataServerRestAdapterProvidesAdapter(module));
    bindings.contributeProvidesBinding("@javax.inject.Named(value=legionServer)/retrofit.RestAdapter", new ProvideLegionServerRestAdapterProvidesAdapter(module));
    bindings.contributeProvidesBinding("@javax.inject.Named(value=portraitServer)/retrofit.RestAdapter", new ProvidePortraitServerRestAdapterProvidesAdapter(module));
    // The gateway keys are plain type keys; each gateway picks its RestAdapter through the
    // qualified key it requests in attach.
    bindings.contributeProvidesBinding("com.daltazo.legion.http.LegionHttpOutboundGateway", new ProvideLegionHttpOutboundGatewayProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.daltazo.legion.http.PortraitHttpOutboundGateway", new ProvidePortraitHttpOutboundGatewayProvidesAdapter(module));
    // Binding objects are created here but not yet usable; their dependency fields stay null until
    // the linker calls attach.
    bindings.contributeProvidesBinding("com.daltazo.legion.http.MarketDataHttpOutboundGateway", new ProvideMarketDataHttpOutboundGatewayProvidesAdapter(module));
  }

  /**
   * A binding to the Bus type.
   * 
   * <pre><code>
   * &#064;Provides
   * &#064;Singleton
   * Bus provideOttoBus() ...
   * </code></pre>
   */
  public static final class ProvideOttoBusProvidesAdapter extends ProvidesBinding<Bus> implements Provider<Bus> {
    /**
     * Receives the call to provideOttoBus; assigned once in the constructor and never reassigned.
     */
    private final LegionModule module;

    public ProvideOttoBusProvidesAdapter(LegionModule module) {
      // Arguments: the provided key, singleton=true, then the module class and method names, which
      // describe the binding in diagnostics. With singleton set, the graph caches the first Bus
      // and returns it on every later request, so every class that injects Bus shares one bus.
      super("com.squareup.otto.Bus", true, "com.daltazo.legion.LegionModule", "provideOttoBus");
      this.module = module;
      // Marks the binding as library so the graph does not report it when no entry point uses it.
      setLibrary(true);
    }

    /**
     * attach and getDependencies are not overridden because provideOttoBus takes no parameters, so
     * the inherited versions leave this binding with no dependencies.
     */
    @Override
    public Bus get() {
      // Runs once per graph, because the singleton flag makes the graph cache the result.
      return module.provideOttoBus();
    }
  }

  /**
   * A binding to the AccountDataProvider type.
   * 
   * <pre><code>
   * &#064;Provides
   * &#064;Singleton
   * AccountDataProvider provideAccountProvider(SharedPreferences sharedPreferences) ...
   * </code></pre>
   */
  public static final class ProvideAccountProviderProvidesAdapter extends ProvidesBinding<AccountDataProvider> implements Provider<AccountDataProvider> {
    /**
     * Every adapter in this class holds the same module instance passed to getBindings.
     */
    private final LegionModule module;
    /**
     * Stays null until attach runs. get depends on the linker calling attach first; otherwise
     * sharedPreferences.get() would throw NullPointerException.
     */
    private Binding<SharedPreferences> sharedPreferences;

    public ProvideAccountProviderProvidesAdapter(LegionModule module) {
      // Singleton, so this AccountDataProvider is also the instance that the
      // RestAdapterRequestInterceptor binding receives.
      super("com.daltazo.legion.dataprovider.AccountDataProvider", true, "com.daltazo.legion.LegionModule", "provideAccountProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // LegionModule.class is passed as the requiring type so a missing SharedPreferences binding
      // is reported against this module. The returned binding may still be unlinked at this point;
      // the linker completes it before any get call.
      sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", LegionModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the edge lets full-graph validation walk from this binding to SharedPreferences
      // and find missing keys or dependency cycles.
      getBindings.add(sharedPreferences);
    }

    @Override
    public AccountDataProvider get() {
      // SharedPreferences is resolved only when get runs. Because this binding is a singleton,
      // that happens at most once per graph.
      return module.provideAccountProvider(sharedPreferences.get());
    }
  }

  /**
   * A binding to the SearchStockHisrotyProvider type.
   * 
   * <pre><code>
   * &#064;Provides
   * &#064;Singleton
   * SearchStockHisrotyProvider provideSearchStockHisrotyProvider(SharedPreferences sharedPreferences) ...
   * </code></pre>
   */
  public static final class ProvideSearchStockHisrotyProviderProvidesAdapter extends ProvidesBinding<SearchStockHisrotyProvider> implements Provider<SearchStockHisrotyProvider> {
    /**
     * Module instance whose provideSearchStockHisrotyProvider method get delegates to.
     */
    private final LegionModule module;
    /**
     * Null until attach; it resolves the same key the AccountDataProvider binding uses, so both
     * providers receive whatever SharedPreferences the graph binds.
     */
    private Binding<SharedPreferences> sharedPreferences;

    public ProvideSearchStockHisrotyProviderProvidesAdapter(LegionModule module) {
      // Singleton, so every injection site shares one SearchStockHisrotyProvider.
      super("com.daltazo.legion.dataprovider.SearchStockHisrotyProvider", true, "com.daltazo.legion.LegionModule", "provideSearchStockHisrotyProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Same key and requiring type as the request in the AccountDataProvider binding; the linker
      // resolves both requests to one SharedPreferences binding.
      sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", LegionModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // The only dependency reported, matching the single parameter of the provider method.
      getBindings.add(sharedPreferences);
    }

    @Override
    public SearchStockHisrotyProvider get() {
      // Called at most once per graph because of the singleton flag.
      return module.provideSearchStockHisrotyProvider(sharedPreferences.get());
    }
  }

  /**
   * A binding to the PopTradeKeyBoard type.
   * 
   * <pre><code>
   * &#064;Provides
   * PopTradeKeyBoard providePopSecurityTradeKeyBoard(Context context, LayoutInflater inflater, InputMethodManager inputMethodManager) ...
   * </code></pre>
   */
  public static final class ProvidePopSecurityTradeKeyBoardProvidesAdapter extends ProvidesBinding<PopTradeKeyBoard> implements Provider<PopTradeKeyBoard> {
    /**
     * Module instance used by get to build keyboards.
     */
    private final LegionModule module;
    /**
     * These three fields are filled together in attach and read together in get.
     */
    private Binding<Context> context;
    private Binding<LayoutInflater> inflater;
    private Binding<InputMethodManager> inputMethodManager;

    public ProvidePopSecurityTradeKeyBoardProvidesAdapter(LegionModule module) {
      // singleton=false, so every injection point and every get call receives a new
      // PopTradeKeyBoard built from the current Context, LayoutInflater and InputMethodManager
      // bindings.
      super("com.daltazo.legion.ui.trade.PopTradeKeyBoard", false, "com.daltazo.legion.LegionModule", "providePopSecurityTradeKeyBoard");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The order of the three requests does not matter, but all three must be assigned before
      // get, which dereferences each one.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", LegionModule.class, getClass().getClassLoader());
      inflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", LegionModule.class, getClass().getClassLoader());
      inputMethodManager = (Binding<InputMethodManager>) linker.requestBinding("android.view.inputmethod.InputMethodManager", LegionModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All three parameters are reported so validation covers every argument of the provider
      // method.
      getBindings.add(context);
      getBindings.add(inflater);
      getBindings.add(inputMethodManager);
    }

    @Override
    public PopTradeKeyBoard get() {
      // Arguments must stay in the provider's parameter order: Context, LayoutInflater,
      // InputMethodManager. Reordering would fail to compile only where the types differ.
      return module.providePopSecurityTradeKeyBoard(context.get(), inflater.get(), inputMethodManager.get());
    }
  }

  /**
   * A binding to the PopSecurityKeyBoard type.
   * 
   * <pre><code>
   * &#064;Provides
   * PopSecurityKeyBoard providePopCustomKeyBoard(Context context, LayoutInflater inflater, InputMethodManager inputMethodManager) ...
   * </code></pre>
   */
  public static final class ProvidePopCustomKeyBoardProvidesAdapter extends ProvidesBinding<PopSecurityKeyBoard> implements Provider<PopSecurityKeyBoard> {
    /**
     * Module instance for providePopCustomKeyBoard.
     */
    private final LegionModule module;
    private Binding<Context> context;
    private Binding<LayoutInflater> inflater;
    private Binding<InputMethodManager> inputMethodManager;

    public ProvidePopCustomKeyBoardProvidesAdapter(LegionModule module) {
      // The key is PopSecurityKeyBoard even though the method is named providePopCustomKeyBoard;
      // injection points are matched by the key, not the method name. Not a singleton, so each
      // request builds a fresh keyboard.
      super("com.daltazo.legion.ui.security.PopSecurityKeyBoard", false, "com.daltazo.legion.LegionModule", "providePopCustomKeyBoard");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Same three keys the PopTradeKeyBoard binding requests, so both keyboard types are built
      // from the same underlying Context, inflater and input method manager bindings.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", LegionModule.class, getClass().getClassLoader());
      inflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", LegionModule.class, getClass().getClassLoader());
      inputMethodManager = (Binding<InputMethodManager>) linker.requestBinding("android.view.inputmethod.InputMethodManager", LegionModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(inflater);
      // Reports the third dependency; dropping a line here hides that edge from graph validation.
      getBindings.add(inputMethodManager);
    }

    @Override
    public PopSecurityKeyBoard get() {
      // Builds a new keyboard on each call because the binding is not a singleton.
      return module.providePopCustomKeyBoard(context.get(), inflater.get(), inputMethodManager.get());
    }
  }

  /**
   * A binding to the SharePopupWindow type.
   * 
   * <pre><code>
   * &#064;Provides
   * SharePopupWindow provideSharePopupWindow(Context context, LayoutInflater inflater) ...
   * </code></pre>
   */
  public static final class ProvideSharePopupWindowProvidesAdapter extends ProvidesBinding<SharePopupWindow> implements Provider<SharePopupWindow> {
    /**
     * Module instance for provideSharePopupWindow.
     */
    private final LegionModule module;
    /**
     * Filled in attach; only two dependencies, with no InputMethodManager, unlike the keyboard
     * bindings.
     */
    private Binding<Context> context;
    private Binding<LayoutInflater> inflater;

    public ProvideSharePopupWindowProvidesAdapter(LegionModule module) {
      // Not a singleton: each injection site gets its own SharePopupWindow.
      super("com.daltazo.legion.core.SharePopupWindow", false, "com.daltazo.legion.LegionModule", "provideSharePopupWindow");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", LegionModule.class, getClass().getClassLoader());
      // The inflater key resolves to whatever LayoutInflater binding the graph holds; this module
      // does not provide one.
      inflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", LegionModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      // Both parameters are reported, matching provideSharePopupWindow's signature.
      getBindings.add(inflater);
    }

    @Override
    public SharePopupWindow get() {
      // Context comes first, then the inflater, matching the provider's parameter order.
      return module.provideSharePopupWindow(context.get(), inflater.get());
    }
  }

  /**
   * A binding to the LegionOSSUploader type.
   * 
   * <pre><code>
   * &#064;Provides
   * LegionOSSUploader provideLegionOSSUploader(Context context) ...
   * </code></pre>
   */
  public static final class ProvideLegionOSSUploaderProvidesAdapter extends ProvidesBinding<LegionOSSUploader> implements Provider<LegionOSSUploader> {
    /**
     * Module instance for provideLegionOSSUploader.
     */
    private final LegionModule module;
    /**
     * The only dependency; null until attach.
     */
    private Binding<Context> context;

    public ProvideLegionOSSUploaderProvidesAdapter(LegionModule module) {
      // Not a singleton, so each request constructs a new LegionOSSUploader.
      super("com.daltazo.legion.core.LegionOSSUploader", false, "com.daltazo.legion.LegionModule", "provideLegionOSSUploader");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Context is requested but not contributed by this adapter.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", LegionModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Single reported dependency.
      getBindings.add(context);
    }

    @Override
    public LegionOSSUploader get() {
      // Creates a fresh uploader on every call.
      return module.provideLegionOSSUploader(context.get());
    }
  }

  /**
   * A binding to the Gson type.
   * 
   * <pre><code>
   * &#064;Provides
   * Gson provideGson() ...
   * </code></pre>
   */
  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson> implements Provider<Gson> {
    /**
     * Module instance for provideGson; no dependency fields are needed.
     */
    private final LegionModule module;

    public ProvideGsonProvidesAdapter(LegionModule module) {
      // Not a singleton. Each of the three RestAdapter bindings receives its own Gson, all built
      // with the same configuration.
      super("com.google.gson.Gson", false, "com.daltazo.legion.LegionModule", "provideGson");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Gson get() {
      // Builds a new Gson on each call.
      return module.provideGson();
    }
  }

  /**
   * A binding to the RestErrorHandler type.
   * 
   * <pre><code>
   * &#064;Provides
   * RestErrorHandler provideRestErrorHandler(Bus bus) ...
   * </code></pre>
   */
  public static final class ProvideRestErrorHandlerProvidesAdapter extends ProvidesBinding<RestErrorHandler> implements Provider<RestErrorHandler> {
    /**
     * Module instance for provideRestErrorHandler.
     */
    private final LegionModule module;
    /**
     * Resolves to the singleton Bus binding registered by getBindings.
     */
    private Binding<Bus> bus;

    public ProvideRestErrorHandlerProvidesAdapter(LegionModule module) {
      // Not a singleton, so each RestAdapter gets its own RestErrorHandler. Because Bus is a
      // singleton, all of them hold the same Bus.
      super("com.daltazo.legion.http.RestErrorHandler", false, "com.daltazo.legion.LegionModule", "provideRestErrorHandler");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Key matches the one contributed for ProvideOttoBusProvidesAdapter, so linking ties this
      // handler to that cached bus.
      bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", LegionModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the edge to Bus for validation.
      getBindings.add(bus);
    }

    @Override
    public RestErrorHandler get() {
      // The first call to bus.get creates the shared Bus; later calls return the cached one.
      return module.provideRestErrorHandler(bus.get());
    }
  }

  /**
   * A binding to the RestAdapterRequestInterceptor type.
   * 
   * <pre><code>
   * &#064;Provides
   * RestAdapterRequestInterceptor provideRestAdapterRequestInterceptor(UserAgentProvider userAgentProvider, AccountDataProvider accountDataProvider) ...
   * </code></pre>
   */
  public static final class ProvideRestAdapterRequestInterceptorProvidesAdapter extends ProvidesBinding<RestAdapterRequestInterceptor> implements Provider<RestAdapterRequestInterceptor> {
    /**
     * Module instance for provideRestAdapterRequestInterceptor.
     */
    private final LegionModule module;
    /**
     * UserAgentProvider has no binding in this adapter, so it must be resolved from elsewhere in
     * the graph.
     */
    private Binding<UserAgentProvider> userAgentProvider;
    /**
     * Points at the singleton AccountDataProvider binding.
     */
    private Binding<AccountDataProvider> accountDataProvider;

    public ProvideRestAdapterRequestInterceptorProvidesAdapter(LegionModule module) {
      // Not a singleton: each RestAdapter gets a separate interceptor, but all of them share one
      // AccountDataProvider.
      super("com.daltazo.legion.http.RestAdapterRequestInterceptor", false, "com.daltazo.legion.LegionModule", "provideRestAdapterRequestInterceptor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The requiring type is LegionModule, so an unresolved UserAgentProvider is reported against
      // this module.
      userAgentProvider = (Binding<UserAgentProvider>) linker.requestBinding("com.daltazo.legion.http.UserAgentProvider", LegionModule.class, getClass().getClassLoader());
      // This request is how the interceptor reaches the same AccountDataProvider instance injected
      // elsewhere.
      accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.daltazo.legion.dataprovider.AccountDataProvider", LegionModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(userAgentProvider);
      // Both dependencies are reported so validation follows the chain down to SharedPreferences.
      getBindings.add(accountDataProvider);
    }

    @Override
    public RestAdapterRequestInterceptor get() {
      // The first call here may trigger creation of the singleton AccountDataProvider, and with it
      // the SharedPreferences lookup.
      return module.provideRestAdapterRequestInterceptor(userAgentProvider.get(), accountDataProvider.get());
    }
  }

  /**
   * A binding to the Client type.
   * 
   * <pre><code>
   * &#064;Provides
   * Client provideOkClient(Context context) ...
   * </code></pre>
   */
  public static final class ProvideOkClientProvidesAdapter extends ProvidesBinding<Client> implements Provider<Client> {
    /**
     * Module instance for provideOkClient.
     */
    private final LegionModule module;
    /**
     * Context passed into the client factory for the SSL setup.
     */
    private Binding<Context> context;

    public ProvideOkClientProvidesAdapter(LegionModule module) {
      // Not a singleton, so each RestAdapter gets its own Client, each with its own OkHttpClient
      // and connection settings.
      super("retrofit.client.Client", false, "com.daltazo.legion.LegionModule", "provideOkClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Context resolves through the graph; it is not contributed here.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", LegionModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Single reported dependency.
      getBindings.add(context);
    }

    @Override
    public Client get() {
      // Each call builds a fully new HTTP client.
      return module.provideOkClient(context.get());
    }
  }

  /**
   * A binding to the @Named(value=marketDataServer) RestAdapter type.
   * 
   * <pre><code>
   * &#064;Provides
   * &#064;Named(value=marketDataServer)
   * RestAdapter provideMarketDataServerRestAdapter(RestErrorHandler restErrorHandler, RestAdapterRequestInterceptor restRequestInterceptor, Gson gson, Client client) ...
   * </code></pre>
   */
  public static final class ProvideMarketDataServerRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> implements Provider<RestAdapter> {
    /**
     * Module instance for the marketDataServer RestAdapter.
     */
    private final LegionModule module;
    /**
     * These four fields are assigned in attach and read in get in the same order as the provider's
     * parameters.
     */
    private Binding<RestErrorHandler> restErrorHandler;
    private Binding<RestAdapterRequestInterceptor> restRequestInterceptor;
    private Binding<Gson> gson;
    private Binding<Client> client;

    public ProvideMarketDataServerRestAdapterProvidesAdapter(LegionModule module) {
      // The Named qualifier is part of the key string, in the form
      // "@javax.inject.Named(value=marketDataServer)/retrofit.RestAdapter". Not a singleton.
      super("@javax.inject.Named(value=marketDataServer)/retrofit.RestAdapter", false, "com.daltazo.legion.LegionModule", "provideMarketDataServerRestAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Each of the four requests resolves to a non-singleton binding, so every get builds a new
      // handler, interceptor, Gson and Client for this adapter.
      restErrorHandler = (Binding<RestErrorHandler>) linker.requestBinding("com.daltazo.legion.http.RestErrorHandler", LegionModule.class, getClass().getClassLoader());
      restRequestInterceptor = (Binding<RestAdapterRequestInterceptor>) linker.requestBinding("com.daltazo.legion.http.RestAdapterRequestInterceptor", LegionModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", LegionModule.class, getClass().getClassLoader());
      client = (Binding<Client>) linker.requestBinding("retrofit.client.Client", LegionModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All four inputs are reported so validation reaches Bus, AccountDataProvider,
      // UserAgentProvider and Context through them.
      getBindings.add(restErrorHandler);
      getBindings.add(restRequestInterceptor);
      getBindings.add(gson);
      getBindings.add(client);
    }

    @Override
    public RestAdapter get() {
      // Argument order must match provideMarketDataServerRestAdapter: error handler, interceptor,
      // Gson, Client.
      return module.provideMarketDataServerRestAdapter(restErrorHandler.get(), restRequestInterceptor.get(), gson.get(), client.get());
    }
  }

  /**
   * A binding to the @Named(value=legionServer) RestAdapter type.
   * 
   * <pre><code>
   * &#064;Provides
   * &#064;Named(value=legionServer)
   * RestAdapter provideLegionServerRestAdapter(RestErrorHandler restErrorHandler, RestAdapterRequestInterceptor restRequestInterceptor, Gson gson, Client client) ...
   * </code></pre>
   */
  public static final class ProvideLegionServerRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> implements Provider<RestAdapter> {
    /**
     * Module instance for the legionServer RestAdapter.
     */
    private final LegionModule module;
    /**
     * Same four dependency shapes as the other two RestAdapter bindings; only the provided key
     * differs.
     */
    private Binding<RestErrorHandler> restErrorHandler;
    private Binding<RestAdapterRequestInterceptor> restRequestInterceptor;
    private Binding<Gson> gson;
    private Binding<Client> client;

    public ProvideLegionServerRestAdapterProvidesAdapter(LegionModule module) {
      // Qualified key "legionServer". The gateway binding below requests exactly this string.
      super("@javax.inject.Named(value=legionServer)/retrofit.RestAdapter", false, "com.daltazo.legion.LegionModule", "provideLegionServerRestAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Resolves the same four keys as the market data adapter, but receives separate
      // non-singleton instances.
      restErrorHandler = (Binding<RestErrorHandler>) linker.requestBinding("com.daltazo.legion.http.RestErrorHandler", LegionModule.class, getClass().getClassLoader());
      restRequestInterceptor = (Binding<RestAdapterRequestInterceptor>) linker.requestBinding("com.daltazo.legion.http.RestAdapterRequestInterceptor", LegionModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", LegionModule.class, getClass().getClassLoader());
      client = (Binding<Client>) linker.requestBinding("retrofit.client.Client", LegionModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the dependencies in the same order they are attached.
      getBindings.add(restErrorHandler);
      getBindings.add(restRequestInterceptor);
      getBindings.add(gson);
      getBindings.add(client);
    }

    @Override
    public RestAdapter get() {
      // Runs once per LegionHttpOutboundGateway creation; because that gateway is a singleton, in
      // practice only once per graph unless the qualified key is injected elsewhere.
      return module.provideLegionServerRestAdapter(restErrorHandler.get(), restRequestInterceptor.get(), gson.get(), client.get());
    }
  }

  /**
   * A binding to the @Named(value=portraitServer) RestAdapter type.
   * 
   * <pre><code>
   * &#064;Provides
   * &#064;Named(value=portraitServer)
   * RestAdapter providePortraitServerRestAdapter(RestErrorHandler restErrorHandler, RestAdapterRequestInterceptor restRequestInterceptor, Gson gson, Client client) ...
   * </code></pre>
   */
  public static final class ProvidePortraitServerRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> implements Provider<RestAdapter> {
    /**
     * Module instance for the portraitServer RestAdapter.
     */
    private final LegionModule module;
    /**
     * Filled in attach along with the other three fields.
     */
    private Binding<RestErrorHandler> restErrorHandler;
    private Binding<RestAdapterRequestInterceptor> restRequestInterceptor;
    private Binding<Gson> gson;
    private Binding<Client> client;

    public ProvidePortraitServerRestAdapterProvidesAdapter(LegionModule module) {
      // Qualified key "portraitServer"; not a singleton.
      super("@javax.inject.Named(value=portraitServer)/retrofit.RestAdapter", false, "com.daltazo.legion.LegionModule", "providePortraitServerRestAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Same dependency keys as the other RestAdapter bindings.
      restErrorHandler = (Binding<RestErrorHandler>) linker.requestBinding("com.daltazo.legion.http.RestErrorHandler", LegionModule.class, getClass().getClassLoader());
      restRequestInterceptor = (Binding<RestAdapterRequestInterceptor>) linker.requestBinding("com.daltazo.legion.http.RestAdapterRequestInterceptor", LegionModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", LegionModule.class, getClass().getClassLoader());
      client = (Binding<Client>) linker.requestBinding("retrofit.client.Client", LegionModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All four edges are reported for validation.
      getBindings.add(restErrorHandler);
      getBindings.add(restRequestInterceptor);
      getBindings.add(gson);
      getBindings.add(client);
    }

    @Override
    public RestAdapter get() {
      // Builds a new RestAdapter on each call.
      return module.providePortraitServerRestAdapter(restErrorHandler.get(), restRequestInterceptor.get(), gson.get(), client.get());
    }
  }

  /**
   * A binding to the LegionHttpOutboundGateway type.
   * 
   * <pre><code>
   * &#064;Provides
   * &#064;Singleton
   * LegionHttpOutboundGateway provideLegionHttpOutboundGateway(@Named(value=legionServer) RestAdapter restAdapter, Context context) ...
   * </code></pre>
   */
  public static final class ProvideLegionHttpOutboundGatewayProvidesAdapter extends ProvidesBinding<LegionHttpOutboundGateway> implements Provider<LegionHttpOutboundGateway> {
    /**
     * Module instance for provideLegionHttpOutboundGateway.
     */
    private final LegionModule module;
    /**
     * Bound to the legionServer qualified RestAdapter, not the plain RestAdapter type.
     */
    private Binding<RestAdapter> restAdapter;
    /**
     * Context is passed to the gateway along with the adapter.
     */
    private Binding<Context> context;

    public ProvideLegionHttpOutboundGatewayProvidesAdapter(LegionModule module) {
      // singleton=true, so the graph builds one gateway and keeps it. The non-singleton
      // RestAdapter it receives is therefore effectively created once for it.
      super("com.daltazo.legion.http.LegionHttpOutboundGateway", true, "com.daltazo.legion.LegionModule", "provideLegionHttpOutboundGateway");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Key must exactly equal the one contributed for
      // ProvideLegionServerRestAdapterProvidesAdapter; otherwise it names an unsatisfied key.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=legionServer)/retrofit.RestAdapter", LegionModule.class, getClass().getClassLoader());
      context = (Binding<Context>) linker.requestBinding("android.content.Context", LegionModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the qualified adapter and Context as dependencies.
      getBindings.add(restAdapter);
      getBindings.add(context);
    }

    @Override
    public LegionHttpOutboundGateway get() {
      // Worked trace for the first call. restAdapter.get builds the legionServer adapter. That
      // builds a RestErrorHandler, which creates or reuses the singleton Bus. It builds an
      // interceptor, which creates or reuses the singleton AccountDataProvider. It also builds a
      // new Gson and a new OkClient. The resulting gateway is cached, so later calls skip all of
      // this.
      return module.provideLegionHttpOutboundGateway(restAdapter.get(), context.get());
    }
  }

  /**
   * A binding to the PortraitHttpOutboundGateway type.
   * 
   * <pre><code>
   * &#064;Provides
   * &#064;Singleton
   * PortraitHttpOutboundGateway providePortraitHttpOutboundGateway(@Named(value=portraitServer) RestAdapter restAdapter, Context context) ...
   * </code></pre>
   */
  public static final class ProvidePortraitHttpOutboundGatewayProvidesAdapter extends ProvidesBinding<PortraitHttpOutboundGateway> implements Provider<PortraitHttpOutboundGateway> {
    /**
     * Module instance for providePortraitHttpOutboundGateway.
     */
    private final LegionModule module;
    /**
     * Bound to the portraitServer qualified RestAdapter.
     */
    private Binding<RestAdapter> restAdapter;
    /**
     * Context handed to the gateway together with the adapter.
     */
    private Binding<Context> context;

    public ProvidePortraitHttpOutboundGatewayProvidesAdapter(LegionModule module) {
      // Singleton, so one PortraitHttpOutboundGateway per graph.
      super("com.daltazo.legion.http.PortraitHttpOutboundGateway", true, "com.daltazo.legion.LegionModule", "providePortraitHttpOutboundGateway");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The key selects the portraitServer adapter from among the three RestAdapter bindings.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=portraitServer)/retrofit.RestAdapter", LegionModule.class, getClass().getClassLoader());
      context = (Binding<Context>) linker.requestBinding("android.content.Context", LegionModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
      // Both dependencies are reported.
      getBindings.add(context);
    }

    @Override
    public PortraitHttpOutboundGateway get() {
      // Runs once per graph because the result is cached.
      return module.providePortraitHttpOutboundGateway(restAdapter.get(), context.get());
    }
  }

  /**
   * A binding to the MarketDataHttpOutboundGateway type.
   * 
   * <pre><code>
   * &#064;Provides
   * &#064;Singleton
   * MarketDataHttpOutboundGateway provideMarketDataHttpOutboundGateway(@Named(value=marketDataServer) RestAdapter restAdapter) ...
   * </code></pre>
   */
  public static final class ProvideMarketDataHttpOutboundGatewayProvidesAdapter extends ProvidesBinding<MarketDataHttpOutboundGateway> implements Provider<MarketDataHttpOutboundGateway> {
    /**
     * Module instance for provideMarketDataHttpOutboundGateway.
     */
    private final LegionModule module;
    /**
     * The only dependency; unlike the other two gateways, no Context is requested.
     */
    private Binding<RestAdapter> restAdapter;

    public ProvideMarketDataHttpOutboundGatewayProvidesAdapter(LegionModule module) {
      // Singleton, so one MarketDataHttpOutboundGateway per graph.
      super("com.daltazo.legion.http.MarketDataHttpOutboundGateway", true, "com.daltazo.legion.LegionModule", "provideMarketDataHttpOutboundGateway");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Selects the marketDataServer adapter by its qualified key.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=marketDataServer)/retrofit.RestAdapter", LegionModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Single reported dependency.
      getBindings.add(restAdapter);
    }

    @Override
    public MarketDataHttpOutboundGateway get() {
      // The first call builds the market data RestAdapter with its own handler, interceptor, Gson
      // and client; later calls return the cached gateway.
      return module.provideMarketDataHttpOutboundGateway(restAdapter.get());
    }
  }
}
