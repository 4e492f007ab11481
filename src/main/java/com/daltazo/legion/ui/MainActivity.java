/*
 * Home screen hosting the tab bar. On creation it starts the push SDK, hides the inherited
 * navigation bar and loads its layout into the base frame. It sends a user who is neither logged
 * in nor a visitor to LoginActivity, fetches trade accounts in the background and offers any
 * pending gift. When it is relaunched with a HOME_POSITION extra it switches tabs. Leaving takes
 * two back presses within MAX_DELAY ms, after which it calls MainTabbarIndicator.exitSystem.
 */
package com.daltazo.legion.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.trade.TradeAccountResult;
import com.daltazo.legion.http.apis.legion.trade.TradeAcountsApi;
import com.daltazo.legion.ui.mine.LuckMoneyOffer;
import com.daltazo.legion.ui.user.LoginActivity;
import com.daltazo.legion.util.SafeAsyncTask;
import com.igexin.sdk.PushManager;

import java.util.List;

import javax.inject.Inject;

public class MainActivity extends LegionActivity {
    public static final String POSITION_MY_FAVORITE_STOCK = "position_my_favorite_stock";
    public static final String POSITION_KNOWLEDGE_HOME = "position_knowledge_home";
    public static final String HOME_POSITION = "position";
    public static final String POSITION_TRADE = "position_trade";
    /**
     * The window in milliseconds within which a second back press exits.
     */
    public static final int MAX_DELAY = 2000;
    private MainTableBar mainTableBar;
    /**
     * The time of the last back press that showed the exit hint; it starts at 0, so the first
     * press always shows the hint.
     */
    private long exitTime;
    @Inject
    MainTabbarIndicator mainTabbarIndicator;
    @Inject
    AccountDataProvider accountDataProvider;
    @Inject
    TradeAccountDataProvider tradeAccountDataProvider;
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushManager.getInstance().initialize(this.getApplicationContext());
        hidebar();
        setContentView(R.layout.activity_main);
        mainTableBar = new MainTableBar(this);
        // login only opens LoginActivity on top of this one; onCreate carries on and still loads
        // the accounts.
        this.login();
        loadTradeAccounts();
        // Login and register pass the amount of an unopened gift; the user is offered to open it.
        LuckMoneyOffer.offer(this, legionHttpOutboundGateway, accountDataProvider, getIntent());
    }


    public void loadTradeAccounts() {
        // This is a plain SafeAsyncTask, not a LegionAsyncTask, so a session or permission error
        // here does not redirect the user.
        new SafeAsyncTask<List<TradeAccountResult>>() {
            @Override
            public List<TradeAccountResult> call() throws Exception {
                return legionHttpOutboundGateway.delegate(TradeAcountsApi.class).getTradeAccounts();
            }

            @Override
            protected void onSuccess(List<TradeAccountResult> results) throws Exception {
                super.onSuccess(results);
                // The accounts are stored first and then used to record the first-time login
                // status.
                MainActivity.this.tradeAccountDataProvider.initialTradeAccounts(results);
                MainActivity.this.tradeAccountDataProvider.saveLoginStatusFirstTime(results);
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
            }
        }.execute();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void login() {
        if (!accountDataProvider.isLogin() && !accountDataProvider.isVisitor()) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents delivered to an existing instance are checked here; onCreate does not read
        // HOME_POSITION from the launching intent.
        dealChangePositionEvent(intent);
    }

    /**
     * POSITION_KNOWLEDGE_HOME switches to tab 0 and POSITION_MY_FAVORITE_STOCK to tab 2; any other
     * value, POSITION_TRADE included, leaves the tab unchanged.
     */
    private void dealChangePositionEvent(Intent intent) {
        String position = intent.getStringExtra(HOME_POSITION);
        if (!TextUtils.isEmpty(position)) {
            if (position.equals(POSITION_MY_FAVORITE_STOCK)) {
                mainTableBar.switchTab(2);
            } else if (position.equals(POSITION_KNOWLEDGE_HOME)) {
                mainTableBar.switchTab(0);
            }
        }
    }

    @Override
    protected void onBackKey() {
        long nowTime = System.currentTimeMillis();
        // A press at 10000 shows the hint and stores 10000. A press at 11500 is 1500 ms later,
        // which is within 2000, so it exits; a press at 12500 is 2500 ms later, so the hint shows
        // again and the clock restarts.
        if (nowTime - exitTime > MAX_DELAY) {
            toast(getString(R.string.exit_system));
            exitTime = nowTime;
        } else {
            // exitSystem starts SplashActivity with the exit flag, and then this activity
            // finishes.
            mainTabbarIndicator.exitSystem();
            finish();
        }
    }

}
