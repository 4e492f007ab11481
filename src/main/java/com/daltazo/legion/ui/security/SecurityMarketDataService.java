/*
 * Android service that polls quotes for one security while it is started and posts them to the
 * Otto bus. onStartCommand reads the security id, builds a main-thread handler and restarts a
 * Timer. Each tick sends an empty message, and the handler posts a RefreshEvent and runs an
 * asynchronous HTTP query whose successful MarketData result is posted to the bus. A
 * ClickRefreshEvent triggers the same fetch at once, while a StopTimerEvent or destroy stops the
 * polling.
 */
package com.daltazo.legion.ui.security;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.daltazo.legion.Injector;
import com.daltazo.legion.MarketDataHttpOutboundGateway;
import com.daltazo.legion.events.RefreshEvent;
import com.daltazo.legion.ui.marketdata.stock.ClickRefreshEvent;
import com.daltazo.legion.util.SafeAsyncTask;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class SecurityMarketDataService extends Service {

	@Inject
	Bus eventBus;

	@Inject
	MarketDataHttpOutboundGateway marketDataHttpOutboundGateway;

	private Handler mHandler;

	private Timer mTimer;

	private boolean load;

	private String securityId;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Injector.inject(this);
		// Registering lets the bus deliver StopTimerEvent and ClickRefreshEvent to this service;
		// onDestroy unregisters it.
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
	public void stopTimer(StopTimerEvent event) {
		this.stopTimer();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Each start command replaces the security id and creates a new Timer. The earlier timer
		// is cancelled first.
		instanceParam(intent);
		instanceHandler();
		stopTimer();
		startTimer();
		Log.d(getClass().getName(), "service startCommand");
		// The system does not restart the service after killing it, so polling resumes only on
		// another start command.
		return START_NOT_STICKY;
	}

	private void instanceParam(Intent intent) {
		// If the extra is absent, securityId becomes null and is still passed to the query.
		securityId = intent.getStringExtra("__securityId__");
	}

	private void instanceHandler() {
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				startFetchMarketData();
				Log.d(getClass().getName(), "fetch data");
			}
		};
	}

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

	// 每15秒通过handler触发一次行情刷新
	private void startTimer() {
		load = true;
		mTimer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				Message msg = new Message();
				if (load) {
					// load is checked because cancel does not stop a task that is already running,
					// so a late tick after stopTimer sends nothing.
					mHandler.sendMessage(msg);
				}
			}
		};
		// A zero delay makes the first fetch happen immediately instead of after the first period.
		mTimer.schedule(task, 0, 15000);
	}

	private void stopTimer() {
		if (mTimer != null) {
			mTimer.cancel();
			load = false;
		}
	}

}
