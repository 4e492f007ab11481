/*
 * Runs as an Android service that, once started with a security id, fetches that security's quote
 * on a repeating timer and posts each result on an Otto bus. A start reads the id, cancels any
 * pending tick and schedules the first tick one second later. Each tick then schedules the next
 * one and fetches. A fetch posts a RefreshEvent, queries the HTTP gateway through a SafeAsyncTask
 * and posts the MarketData on success. StopTimerEvent or onDestroy ends the cycle, and
 * ClickRefreshEvent fetches once outside it.
 */
package com.daltazo.legion.ui.marketdata.datasouce;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.daltazo.legion.http.MarketDataHttpOutboundGateway;
import com.daltazo.legion.thirdparty.dagger.Injector;
import com.daltazo.legion.ui.marketdata.MarketDataFormat;
import com.daltazo.legion.ui.marketdata.events.RefreshEvent;
import com.daltazo.legion.ui.marketdata.stock.ClickRefreshEvent;
import com.daltazo.legion.util.SafeAsyncTask;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class MarketDataService extends Service {
    private static final int TICK_WHAT = 2;
    /**
     * Flag checked by each tick; clearing it stops the rescheduling even if a tick message is
     * already being handled.
     */
    private boolean load;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Inject
    MarketDataHttpOutboundGateway marketDataHttpOutboundGateway;
    @Inject
    Bus eventBus;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection fills eventBus and the gateway, so it must come before register.
        Injector.inject(this);
        eventBus.register(this);
        Log.d(getClass().getName(), "service create");
    }

    @Override
    public void onDestroy() {
        eventBus.unregister(this);
        super.onDestroy();
        stopTimer();
        Log.d(getClass().getName(), "service destroy");
    }

    @Subscribe
    public void stopTimer(StopTimerEvent event){
        stopTimer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        instanceParam(intent);
        // Ticks queued by an earlier start are dropped first, so only one chain of ticks runs.
        stopTimer();
        startTimer();
        Log.d(getClass().getName(), "service startCommand");
        // The system does not recreate the service after killing it unless a new start arrives, so
        // onStartCommand never gets a null intent from a restart.
        return START_NOT_STICKY;
    }

    private void instanceParam(Intent intent) {
        // securityId becomes null if the extra is missing, and the next fetch passes that null to
        // the gateway.
        securityId = intent.getStringExtra("__securityId__");
    }

    // Re-posts itself every 10 seconds while loading is enabled
    private Handler timerHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (load) {
                // The next tick is queued before fetching, so the period does not depend on how
                // long the request takes.
                sendMessageDelayed(Message.obtain(this, TICK_WHAT), MarketDataFormat.MARKET_DATA_REFRESH_TIME_GAP);
                startFetchMarketData();
                Log.d(getClass().getName(), "fetch data");
            }
        }
    };
    private String securityId;

    @Subscribe
    public void refresh(ClickRefreshEvent event) {
        startFetchMarketData();
    }

    private void startFetchMarketData() {
        eventBus.post(new RefreshEvent());
        new SafeAsyncTask<MarketData>() {
            @Override
            public MarketData call() throws Exception {
                return marketDataHttpOutboundGateway.queryMarketData(securityId);
            }
            @Override
            protected void onSuccess(MarketData marketData) throws Exception {
                super.onSuccess(marketData);
                eventBus.post(marketData);
            }
        }.execute();
    }

    private void startTimer() {
        load = true;
        timerHandler.sendMessageDelayed(Message.obtain(timerHandler, TICK_WHAT), 1000);
    }

    private void stopTimer() {
        load = false;
        timerHandler.removeMessages(TICK_WHAT);
    }
}
