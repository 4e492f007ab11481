/*
 * Supplies application-wide Android services to the object graph. The Application passed in at
 * construction is the Context, and the preferences, layout inflater, input method manager and user
 * agent provider are all derived from that one Context. Three of them are @Singleton and built
 * once; the inflater and the input method manager are made anew for each injection. complete =
 * false lets the listed entry points rely on bindings from other modules in the same graph.
 */
package com.daltazo.legion;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import com.daltazo.legion.http.UserAgentProvider;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * The app's own module: what LegionModule takes but leaves open, all from the application, and
 * the entry points (screens built on LegionActivity / LegionFragment, classes calling Injector)
 * that LegionModule's injects leave out.
 */
@dagger.Module(
        complete = false,
        library = true,
        injects = {
                com.daltazo.legion.core.LegionOSSUploader.class,
                com.daltazo.legion.core.SharePopupWindow.class,
                com.daltazo.legion.ui.expert.ExpertRewardActivity.class,
                com.daltazo.legion.ui.portfolio.PortfolioEditorActivity.class,
                com.daltazo.legion.ui.portfolio.detail.MyPortfolioDetailActivity.class,
                com.daltazo.legion.ui.portfolio.realtrade.MyPortfolioRealTradeDetailActivity.class,
                com.daltazo.legion.ui.security.SecurityTradeFilterActivity.class,
                com.daltazo.legion.ui.trade.TradeHomeFragment.class,
                com.daltazo.legion.ui.trade.contest.ContestFragment.class,
                com.daltazo.legion.ui.trade.real.BindActivity.class,
                com.daltazo.legion.ui.trade.real.PositionDetailActivity.class,
                com.daltazo.legion.ui.trade.real.fragments.RealTradeLoginFragment.class,
                com.daltazo.legion.ui.trade.real.CancelablePlacementDetailActivity.class,
                com.daltazo.legion.ui.trade.real.ClosePositionDetailActivity.class,
                com.daltazo.legion.ui.trade.real.FillQueryHistoryActivity.class,
                com.daltazo.legion.ui.trade.real.FillQueryTodayActivity.class,
                com.daltazo.legion.ui.trade.real.RealTradeHomeFragment.class,
                com.daltazo.legion.ui.trade.real.RealTradeHomeHeaderView.class,
                com.daltazo.legion.ui.trade.real.RealTradeHomeSecuritiesView.class,
                com.daltazo.legion.ui.trade.real.RealTradePlacementView.class,
                com.daltazo.legion.ui.trade.real.action.StockBuyActivity.class,
                com.daltazo.legion.ui.trade.real.action.StockSellActivity.class,
                com.daltazo.legion.ui.trade.simulator.SimulatorHomeFragment.class,
                com.daltazo.legion.ui.trade.simulator.SimulatorHomeHeaderView.class,
                com.daltazo.legion.ui.trade.simulator.SimulatorHomePlacementView.class,
                com.daltazo.legion.ui.trade.simulator.SimulatorHomeSecuritiesView.class,
                com.daltazo.legion.ui.trade.simulator.action.SecurityTradeBottomView.class,
                com.daltazo.legion.ui.trade.simulator.action.SimulatorBuyActivity.class,
                com.daltazo.legion.ui.trade.simulator.action.SimulatorSellActivity.class,
                com.daltazo.legion.ui.trade.simulator.action.SimulatorSellSecurityActivity.class
        })
public class LegionAppModule {

    // Supplied by LegionApplication.onCreate and the only Context this module hands out, so
    // injected classes never receive an activity Context from it.
    private final Application application;

    public LegionAppModule(Application application) {
        this.application = application;
    }

    @Provides @Singleton
    Context provideContext() {
        // The Application itself serves as Context, and @Singleton makes every request share it.
        return application;
    }

    @Provides @Singleton
    SharedPreferences provideSharedPreferences(Context context) {
        // The application's default preferences. With @Singleton every injected class shares one
        // instance, so a write made by one is seen by the rest.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides
    LayoutInflater provideLayoutInflater(Context context) {
        // Built from the application context, so the layouts it inflates use the application's
        // theme, not an activity's.
        return LayoutInflater.from(context);
    }

    @Provides
    InputMethodManager provideInputMethodManager(Context context) {
        // getSystemService returns Object, hence the cast; the service name constant selects the
        // input method manager.
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Provides @Singleton
    UserAgentProvider provideUserAgentProvider(Context context) {
        // One provider for the whole life of the app, created with the application context.
        return new UserAgentProvider(context);
    }
}
