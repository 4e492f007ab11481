/*
 * Configures the app's object graph. It supplies one shared event bus and preference-backed
 * account and search-history stores, plus per-request popup keyboards, a share window and an
 * uploader. It also builds the HTTP stack: three RestAdapters, each assembled from its own error
 * handler, request interceptor, Gson and OkHttp client, then wrapped in a singleton gateway.
 * Context, SharedPreferences, LayoutInflater, InputMethodManager and UserAgentProvider are taken
 * as parameters but never provided here, which is why the module is declared incomplete. The
 * injects list names every class the graph may fill through member injection.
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
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.dataprovider.UnReadMessageProvider;
import com.daltazo.legion.http.Api8i88SSLContext;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.MarketDataHttpOutboundGateway;
import com.daltazo.legion.http.PortraitHttpOutboundGateway;
import com.daltazo.legion.http.RestAdapterRequestInterceptor;
import com.daltazo.legion.http.RestErrorHandler;
import com.daltazo.legion.http.ServerAddress;
import com.daltazo.legion.http.UserAgentProvider;
import com.daltazo.legion.thirdparty.bus.PostFromAnyThreadBus;
import com.daltazo.legion.thirdparty.upgrad.UpgradeComponent;
import com.daltazo.legion.ui.MainActivity;
import com.daltazo.legion.ui.MainTabbarIndicator;
import com.daltazo.legion.ui.MainTableBar;
import com.daltazo.legion.ui.SplashActivity;
import com.daltazo.legion.ui.UIUtils;
import com.daltazo.legion.ui.chart.KLineService;
import com.daltazo.legion.ui.chart.stockChart.MinuteChart;
import com.daltazo.legion.ui.chart.style.ChartTouchListener;
import com.daltazo.legion.ui.dynamic.ReplyMessageActivity;
import com.daltazo.legion.ui.dynamic.WeiBoHeaderView;
import com.daltazo.legion.ui.dynamic.XunniuHelperActivity;
import com.daltazo.legion.ui.expert.ApplyExpertActivity;
import com.daltazo.legion.ui.expert.ExpertHistoryActivity;
import com.daltazo.legion.ui.expert.ExpertSubScribeListActivity;
import com.daltazo.legion.ui.expert.ExpertSubscribePreViewActivity;
import com.daltazo.legion.ui.expert.ExpertSubscribeSuccessActivity;
import com.daltazo.legion.ui.expert.ExpertViewPointPublishActivity;
import com.daltazo.legion.ui.expert.ExpertViewPointReplyActivity;
import com.daltazo.legion.ui.expert.detail.ExpertDetailActivity;
import com.daltazo.legion.ui.expert.detail.ExpertHomeActivity;
import com.daltazo.legion.ui.expert.detail.ExpertOwnDetailActivity;
import com.daltazo.legion.ui.expert.detail.ExpertPositionView;
import com.daltazo.legion.ui.expert.detail.ExpertProfitView;
import com.daltazo.legion.ui.expert.edit.ExpertDescriptionEditorActivity;
import com.daltazo.legion.ui.expert.edit.ExpertInvestmentEditorActivity;
import com.daltazo.legion.ui.expert.edit.ExpertNameEditorActivity;
import com.daltazo.legion.ui.expert.edit.ExpertPriceEditorActivity;
import com.daltazo.legion.ui.expert.edit.PersonalInformationEditActivity;
import com.daltazo.legion.ui.expert.fragments.ExpertProfitTrendFragment;
import com.daltazo.legion.ui.expert.fragments.ExpertViewPointFragment;
import com.daltazo.legion.ui.forum.ForumActivity;
import com.daltazo.legion.ui.forum.ForumCollectFragment;
import com.daltazo.legion.ui.forum.ForumDynamicActivity;
import com.daltazo.legion.ui.forum.ForumMyPostActivity;
import com.daltazo.legion.ui.forum.ForumPostActivity;
import com.daltazo.legion.ui.forum.ForumPostListFragment;
import com.daltazo.legion.ui.forum.ForumPostPublishActivity;
import com.daltazo.legion.ui.forum.ForumReplyActivity;
import com.daltazo.legion.ui.forum.ForumReplyHeaderFragment;
import com.daltazo.legion.ui.knowledge.KnowledgeCaseDetailActivity;
import com.daltazo.legion.ui.knowledge.KnowledgeCaseReplyActivity;
import com.daltazo.legion.ui.knowledge.KnowledgeDetailActivity;
import com.daltazo.legion.ui.knowledge.KnowledgeExploreActivity;
import com.daltazo.legion.ui.knowledge.KnowledgeHintFragment;
import com.daltazo.legion.ui.knowledge.KnowledgeHomeFragment;
import com.daltazo.legion.ui.knowledge.KnowledgeTypeActivity;
import com.daltazo.legion.ui.knowledge.KonwledgePageFragment;
import com.daltazo.legion.ui.marketdata.SecurityHorizontalActivity;
import com.daltazo.legion.ui.marketdata.datasouce.MarketDataService;
import com.daltazo.legion.ui.marketdata.index.IndexActivity;
import com.daltazo.legion.ui.marketdata.index.IndexHorizontalActivity;
import com.daltazo.legion.ui.marketdata.index.fragments.IndexKLineFragment;
import com.daltazo.legion.ui.marketdata.index.fragments.IndexMinuteHorizontalFragment;
import com.daltazo.legion.ui.marketdata.stock.StockActivity;
import com.daltazo.legion.ui.marketdata.stock.StockHorizontalActivity;
import com.daltazo.legion.ui.marketdata.stock.fragments.StockKChartHorizontalFragment;
import com.daltazo.legion.ui.marketdata.stock.fragments.StockKLineFragment;
import com.daltazo.legion.ui.marketdata.stock.fragments.StockMinuteHorizontalFragment;
import com.daltazo.legion.ui.marketdata.structuredfund.StructuredFundActivity;
import com.daltazo.legion.ui.marketdata.widget.MarketDataFiveHandFragment;
import com.daltazo.legion.ui.marketdata.widget.SecurityMinuteFragment;
import com.daltazo.legion.ui.mine.LuckyMoneyListActivity;
import com.daltazo.legion.ui.mine.MyFavouriteStockActivity;
import com.daltazo.legion.ui.mine.MyFavouriteStockFragment;
import com.daltazo.legion.ui.mine.MyHomeFragment;
import com.daltazo.legion.ui.mine.accountbook.AccountBookDetailActivity;
import com.daltazo.legion.ui.mine.accountbook.EncashmentBookFragment;
import com.daltazo.legion.ui.mine.accountbook.PaymentBookFragment;
import com.daltazo.legion.ui.mine.accountbook.RechargeBookFragment;
import com.daltazo.legion.ui.mine.accountbook.RefundmentBookFragment;
import com.daltazo.legion.ui.mine.order.ExpertSubscribeOrderActivity;
import com.daltazo.legion.ui.mine.order.ExpertSubscribeOrderDetailActivity;
import com.daltazo.legion.ui.security.PopSecurityKeyBoard;
import com.daltazo.legion.ui.security.StockFilterActivity;
import com.daltazo.legion.ui.trade.PopTradeKeyBoard;
import com.daltazo.legion.ui.trade.TradeHeaderView;
import com.daltazo.legion.ui.trade.action.ImportActualTrackRecordActivity;
import com.daltazo.legion.ui.trade.brokermenu.BrokerMenuActivity;
import com.daltazo.legion.ui.trade.brokermenu.TradePwdModifyActivity;
import com.daltazo.legion.ui.trade.brokermenu.query.PlacementTodayQueryActivity;
import com.daltazo.legion.ui.trade.brokermenu.repo.RepoActivity;
import com.daltazo.legion.ui.trade.brokermenu.repo.RepoListActivity;
import com.daltazo.legion.ui.trade.brokermenu.transfer.TransferActivity;
import com.daltazo.legion.ui.trade.brokermenu.transfer.TransferQueryFragment;
import com.daltazo.legion.ui.trade.brokermenu.transfer.TransferToBankFragment;
import com.daltazo.legion.ui.trade.brokermenu.transfer.TransferToBrokerFragment;
import com.daltazo.legion.ui.user.ActualLoginActivity;
import com.daltazo.legion.ui.user.ChangePasswordActivity;
import com.daltazo.legion.ui.user.LoginActivity;
import com.daltazo.legion.ui.user.RegisterActivity;
import com.daltazo.legion.ui.user.RegisterActivity2;
import com.daltazo.legion.ui.user.UserProtocolActivity;
import com.daltazo.legion.ui.web.LegionWebView;
import com.daltazo.legion.ui.web.LegionWebViewActivity;
import com.daltazo.legion.ui.web.LegionWebViewFragment;
import com.daltazo.legion.ui.widget.BannerFragment;
import com.daltazo.legion.ui.widget.LegionCashBar;
import com.daltazo.legion.wxapi.ExpertSubscribePayActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * 整个app的module
 */
@dagger.Module(
        complete = false,
        library = true,
        injects = {
                LegionApplication.class,
                MainActivity.class,
                RegisterActivity.class,
                RegisterActivity2.class,
                LoginActivity.class,
                ChangePasswordActivity.class,
                BrokerMenuActivity.class,
                PlacementTodayQueryActivity.class,
                TransferActivity.class,
                TransferToBankFragment.class,
                TransferToBrokerFragment.class,
                TransferQueryFragment.class,
                MyHomeFragment.class,
                ExpertHomeActivity.class,
                StockKLineFragment.class,
                StockMinuteHorizontalFragment.class,
                StockKChartHorizontalFragment.class,
                MarketDataService.class,
                StockActivity.class,
                StockHorizontalActivity.class,
                StockMinuteHorizontalFragment.class,
                MinuteChart.class,
                ChartTouchListener.class,
                ExpertHistoryActivity.class,
                StockFilterActivity.class,
                ExpertOwnDetailActivity.class,
                IndexActivity.class,
                MarketDataFiveHandFragment.class,
                KLineService.class,
                IndexKLineFragment.class,
                IndexMinuteHorizontalFragment.class,
                IndexHorizontalActivity.class,
                ExpertProfitTrendFragment.class,
                UpgradeComponent.class,
                UnReadMessageProvider.class,
                ExpertViewPointFragment.class,
                ExpertViewPointPublishActivity.class,
                AccountBookDetailActivity.class,
                EncashmentBookFragment.class,
                RechargeBookFragment.class,
                PaymentBookFragment.class,
                RefundmentBookFragment.class,
                LuckyMoneyListActivity.class,
                MyFavouriteStockActivity.class,
                SplashActivity.class,
                UIUtils.class,
                MainTabbarIndicator.class,
                ExpertProfitView.class,
                ExpertPositionView.class,
                LegionCashBar.class,
                TradeHeaderView.class,
                SecurityMinuteFragment.class,
                UserProtocolActivity.class,
                SecurityHorizontalActivity.class,
                MainTableBar.class,
                StructuredFundActivity.class,
                BannerFragment.class,
                LegionWebViewActivity.class,
                ExpertSubscribePayActivity.class,
                TradeAccountDataProvider.class,
                ExpertSubscribePreViewActivity.class,
                ApplyExpertActivity.class,
                ExpertSubscribeSuccessActivity.class,
                ExpertViewPointReplyActivity.class,
                ExpertDescriptionEditorActivity.class,
                ExpertPriceEditorActivity.class,
                ExpertInvestmentEditorActivity.class,
                ExpertNameEditorActivity.class,
                ExpertSubscribeOrderActivity.class,
                ExpertSubscribeOrderDetailActivity.class,
                ExpertSubScribeListActivity.class,
                XunniuHelperActivity.class,
                ReplyMessageActivity.class,
                WeiBoHeaderView.class,
                PersonalInformationEditActivity.class,
                ImportActualTrackRecordActivity.class,
                TradePwdModifyActivity.class,

                RepoListActivity.class,
                RepoActivity.class,
                ForumCollectFragment.class,
                LegionWebView.class,
                MyFavouriteStockFragment.class,
                LegionWebView.class,
                ForumPostActivity.class,
                LegionWebViewFragment.class,
                ForumPostListFragment.class,
                ForumPostPublishActivity.class,
                ForumReplyActivity.class,
                ForumReplyHeaderFragment.class,
                ForumDynamicActivity.class,
                ActualLoginActivity.class,
                ForumActivity.class,

                KnowledgeHomeFragment.class,
                ForumMyPostActivity.class,
                KonwledgePageFragment.class,
                KnowledgeExploreActivity.class,
                KnowledgeDetailActivity.class,
                KnowledgeCaseDetailActivity.class,
                ExpertDetailActivity.class,
                KnowledgeHintFragment.class,
                KnowledgeTypeActivity.class,
                KnowledgeCaseReplyActivity.class
        })
public class LegionModule {

    // @Singleton makes the graph keep one bus for its lifetime. The declared return type is Bus,
    // so injection points only ever see the Bus type.
    @Provides @Singleton
    Bus provideOttoBus() {
        // Every class injecting Bus, including each RestErrorHandler, receives this one instance.
        return new PostFromAnyThreadBus();
    }

    // Singleton: the same AccountDataProvider is injected into UI classes and into every
    // RestAdapterRequestInterceptor.
    @Provides @Singleton
    AccountDataProvider provideAccountProvider(SharedPreferences sharedPreferences) {
        // Receives whatever SharedPreferences the graph binds; this module does not choose which
        // preferences file is used.
        return new AccountDataProvider(sharedPreferences);
    }

    // Singleton; it shares the same SharedPreferences source as the account provider.
    @Provides @Singleton
    SearchStockHisrotyProvider provideSearchStockHisrotyProvider(SharedPreferences sharedPreferences) {
        // Built once per graph.
        return new SearchStockHisrotyProvider(sharedPreferences);
    }

    // Unscoped, so each injection site gets its own keyboard. Its Context is the one bound under
    // the plain Context key, not necessarily the class being injected.
    @Provides
    PopTradeKeyBoard providePopSecurityTradeKeyBoard(Context context, LayoutInflater inflater,
                                                     InputMethodManager inputMethodManager) {
        // Constructor argument order follows the method's parameters.
        return new PopTradeKeyBoard(context, inflater, inputMethodManager);
    }

    // Unscoped. The method name differs from the PopSecurityKeyBoard type it returns, but only the
    // return type decides where it is injected.
    @Provides
    PopSecurityKeyBoard providePopCustomKeyBoard(Context context, LayoutInflater inflater,
                                                 InputMethodManager inputMethodManager) {
        // A new keyboard for every request.
        return new PopSecurityKeyBoard(context, inflater, inputMethodManager);
    }

    // Unscoped, so share windows are never reused between injection sites.
    @Provides
    SharePopupWindow provideSharePopupWindow(Context context, LayoutInflater inflater) {
        // Built from the graph's Context and LayoutInflater.
        return new SharePopupWindow(context, inflater);
    }

    // Unscoped: every request creates a new uploader.
    @Provides
    LegionOSSUploader provideLegionOSSUploader(Context context){
        // Depends only on Context.
        return new LegionOSSUploader(context);
    }

    //===================http
    @Provides
    Gson provideGson() {
        // Unscoped, so a new Gson is built per request. Date fields are written with only year,
        // month and day, so any time-of-day part of a Date is not sent.
        return new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
    }

    // Unscoped, but every instance receives the singleton Bus.
    @Provides
    RestErrorHandler provideRestErrorHandler(Bus bus){
        // One handler per RestAdapter; all of them share that bus.
        return new RestErrorHandler(bus);
    }

    // Unscoped. Each RestAdapter gets its own interceptor, while the AccountDataProvider behind
    // all of them is the singleton one.
    @Provides
    RestAdapterRequestInterceptor provideRestAdapterRequestInterceptor(UserAgentProvider userAgentProvider,
                                                                       AccountDataProvider accountDataProvider) {
        // UserAgentProvider must be resolvable by the graph, since this module does not provide
        // it.
        return new RestAdapterRequestInterceptor(userAgentProvider, accountDataProvider);
    }

    // Unscoped, so each RestAdapter builds a separate OkHttpClient with its own connection pool
    // settings and timeouts.
    @Provides
    Client provideOkClient(final Context context) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // A connection that takes longer than 30 000 ms to establish fails. Retrofit hands that
        // failure to the adapter's RestErrorHandler as a network error.
        okHttpClient.setConnectTimeout(30_000, TimeUnit.MILLISECONDS);
        // The read timeout of 40 000 ms applies between reads, not to the whole response. A slow
        // but steady response can therefore take longer in total.
        okHttpClient.setReadTimeout(40_000, TimeUnit.MILLISECONDS);

        // Every HTTPS connection from this client uses the socket factory from Api8i88SSLContext
        // for the given Context. All three RestAdapters therefore go through the same SSL setup.
        okHttpClient.setSslSocketFactory(Api8i88SSLContext.getInstance(context).getSocketFactory());

        // Wraps the OkHttpClient in Retrofit's Client interface so RestAdapter.Builder can use it.
        return new OkClient(okHttpClient);
    }

    // Qualified with "marketDataServer" so it does not clash with the other two RestAdapter
    // providers of the same type.
    @Provides
    @Named("marketDataServer")
    RestAdapter provideMarketDataServerRestAdapter(RestErrorHandler restErrorHandler,
                                                   RestAdapterRequestInterceptor restRequestInterceptor,
                                                   Gson gson, Client client) {
        // LogLevel FULL makes Retrofit log headers and bodies of every market data request and
        // response; the other two adapters log nothing. build() needs a non-null endpoint. The
        // order of the setter calls does not affect the result.
        return new RestAdapter.Builder()
                .setEndpoint(ServerAddress.of("http://marketcache.service.example/marketdata"))
                .setErrorHandler(restErrorHandler)
                .setRequestInterceptor(restRequestInterceptor)
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setConverter(new GsonConverter(gson))
                .setClient(client)
                .build();
    }

    // Qualified with "legionServer"; the LegionHttpOutboundGateway provider consumes it.
    @Provides
    @Named("legionServer")
    RestAdapter provideLegionServerRestAdapter(RestErrorHandler restErrorHandler,
                                               RestAdapterRequestInterceptor restRequestInterceptor,
                                               Gson gson, Client client) {
        // Same assembly as the market data adapter except for the endpoint and LogLevel NONE, so
        // no request or response is logged.
        return new RestAdapter.Builder()
                .setEndpoint(ServerAddress.of("https://api.service.example/legion"))
                .setErrorHandler(restErrorHandler)
                .setRequestInterceptor(restRequestInterceptor)
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setConverter(new GsonConverter(gson))
                .setClient(client)
                .build();
    }

    // Qualified with "portraitServer"; only the PortraitHttpOutboundGateway provider consumes it.
    @Provides
    @Named("portraitServer")
    RestAdapter providePortraitServerRestAdapter(RestErrorHandler restErrorHandler,
                                               RestAdapterRequestInterceptor restRequestInterceptor,
                                               Gson gson, Client client) {
        // Same chain of error handler, interceptor, Gson converter and client as the other
        // adapters, with logging off.
        return new RestAdapter.Builder()
                .setEndpoint(ServerAddress.of("http://img.service.example/upload"))
                .setErrorHandler(restErrorHandler)
                .setRequestInterceptor(restRequestInterceptor)
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setConverter(new GsonConverter(gson))
                .setClient(client)
                .build();
    }


    // Singleton, so the legionServer RestAdapter and its client are built once and kept inside
    // this gateway.
    @Provides
    @Singleton
    LegionHttpOutboundGateway provideLegionHttpOutboundGateway(@Named("legionServer") RestAdapter restAdapter, Context context) {
        // Context is passed alongside the adapter.
        return new LegionHttpOutboundGateway(restAdapter, context);
    }

    // Singleton gateway over the portraitServer adapter.
    @Provides
    @Singleton
    PortraitHttpOutboundGateway providePortraitHttpOutboundGateway(@Named("portraitServer") RestAdapter restAdapter, Context context) {
        // Receives its own RestAdapter instance, distinct from the other gateways'.
        return new PortraitHttpOutboundGateway(restAdapter, context);
    }

    // Singleton gateway over the marketDataServer adapter. It is the only gateway without a
    // Context.
    @Provides
    @Singleton
    MarketDataHttpOutboundGateway provideMarketDataHttpOutboundGateway(@Named("marketDataServer") RestAdapter restAdapter) {
        // The adapter passed in has full logging enabled, so all traffic through this gateway is
        // logged.
        return new MarketDataHttpOutboundGateway(restAdapter);
    }


}
