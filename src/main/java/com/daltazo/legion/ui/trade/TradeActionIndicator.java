/*
 * Routes buy and sell requests for a stock to the simulator trading screens, or to the trading
 * home tab for users without trading permission. goBuy and goSell both call isPermission first,
 * which reads the account's expert status and a per-user flag from shared preferences.
 * TradeHomeFragment reads the same flag to choose its child screen.
 */
package com.daltazo.legion.ui.trade;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.ui.MainTabbarIndicator;
import com.daltazo.legion.ui.trade.Stock;
import com.daltazo.legion.ui.trade.simulator.action.SimulatorBuyActivity;
import com.daltazo.legion.ui.trade.simulator.action.SimulatorSellActivity;

import javax.inject.Inject;

//操作交易标示器

public class TradeActionIndicator {

    @Inject
    Context context;
    @Inject
    MainTabbarIndicator mainTabbarIndicator;
    @Inject
    AccountDataProvider accountDataProvider;
    @Inject
    SharedPreferences sharedPreferences;

    //买操作
    public void goBuy(Stock stockInfo) {
        if (isPermission()) {
            simulatorBuy(stockInfo);
        } else {
            mainTabbarIndicator.toTradingHome();
        }
    }

    //判断有操作交易权限，专家和点击开始比赛的用户
    public boolean isPermission() {
        boolean isExpert = accountDataProvider.isExpert();
        // The key is the user id followed by start_contest, so user id 42 reads 42start_contest;
        // an absent key counts as false.
        boolean isClickStartContest = sharedPreferences.getBoolean(accountDataProvider.getUserId() + "start_contest", false);
        return isExpert || isClickStartContest;
    }

    private void simulatorBuy(Stock stockInfo) {
        Intent intent = new Intent(context, SimulatorBuyActivity.class);
        intent.putExtra("stockInfo", stockInfo);
        // Starting an activity from a Context that is not an Activity requires a new task, and the
        // injected Context is not known to be one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //卖操作
    public void goSell(Stock stockInfo) {
        if (isPermission()) {
            simulatorSell(stockInfo);
        } else {
            mainTabbarIndicator.toTradingHome();
        }
    }

    private void simulatorSell(Stock stockInfo) {
        Intent intent = new Intent(context, SimulatorSellActivity.class);
        intent.putExtra("stockInfo", stockInfo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
