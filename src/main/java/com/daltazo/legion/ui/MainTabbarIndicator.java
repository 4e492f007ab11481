/*
 * Navigation helper that reopens MainActivity from any context, optionally naming the tab to show
 * through the HOME_POSITION extra, and that starts SplashActivity with an EXIT_SYSTEM flag to
 * leave the app. Every launch combines CLEAR_TOP with SINGLE_TOP, so an existing instance is
 * brought forward, the activities above it are removed, and it receives the intent in onNewIntent.
 * Every launch also adds NEW_TASK, because the injected context need not be an activity.
 */
package com.daltazo.legion.ui;

import android.content.Context;
import android.content.Intent;

import com.daltazo.legion.dataprovider.TradeAccountDataProvider;

import javax.inject.Inject;

public class MainTabbarIndicator {
    public static final String EXIT_SYSTEM = "exitSystem";
    @Inject
    Context context;
    @Inject
    TradeAccountDataProvider tradeAccountDataProvider;

    public void toKnowledgeHome() {

        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // MainActivity reads this value in onNewIntent and switches to tab 0.
        intent.putExtra(MainActivity.HOME_POSITION, MainActivity.POSITION_KNOWLEDGE_HOME);
        context.startActivity(intent);

    }

    public void toMyFavoriteStockHome() {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // MainActivity reads this value in onNewIntent and switches to tab 2.
        intent.putExtra(MainActivity.HOME_POSITION, MainActivity.POSITION_MY_FAVORITE_STOCK);
        context.startActivity(intent);

    }

    public void toTradingHome() {

        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // MainActivity's handler has no branch for this value, so the current tab stays.
        intent.putExtra(MainActivity.HOME_POSITION, MainActivity.POSITION_TRADE);
        context.startActivity(intent);


    }

    public void toHome() {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With no HOME_POSITION extra, MainActivity comes forward on whatever tab it was showing.
        context.startActivity(intent);

    }

    public void exitSystem() {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // SplashActivity receives true under EXIT_SYSTEM, and MainActivity finishes itself right
        // after this call.
        intent.putExtra(EXIT_SYSTEM, true);
        context.startActivity(intent);
    }
}
