/*
 * Fetches k-chart data for one security off the main thread and publishes it on the Otto bus. Each
 * start command reads the security id, fq type and period from the intent extras, creates a
 * Handler and sends it one message; handling that message runs the fetch, and on success the
 * newest entries are posted as an ArrayList. The service registers with the bus in onCreate and
 * unregisters in onDestroy, so it receives StopKLineEvent only while alive.
 */
package com.daltazo.legion.ui.chart;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.daltazo.legion.http.MarketDataHttpOutboundGateway;
import com.daltazo.legion.http.apis.marketdata.KChartModel;
import com.daltazo.legion.thirdparty.dagger.Injector;
import com.daltazo.legion.ui.marketdata.stock.fragments.StockKLineFragment;
import com.daltazo.legion.util.SafeAsyncTask;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import javax.inject.Inject;

public class KLineService extends Service {
	public KLineService() {
	}

	@Inject
	MarketDataHttpOutboundGateway marketDataHttpOutboundGateway;
	@Inject
	Bus eventBus;

	private Timer mTimer;
	private Handler mHandler;
	private String securityId;
	private String fqType;
	private String period;

	@Override
	public IBinder onBind(Intent intent) {
		// Clients cannot bind; the service runs only through start commands.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Injection must come before register, because eventBus is an injected field.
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
	public void stopTimer(StopKLineEvent event) {
		stopTimer();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		instanceParam(intent);
		instanceHandler();
		startTimer();
		Log.d(getClass().getName(), "service startCommand");
		// The system does not restart the service if it is killed.
		return START_NOT_STICKY;
	}

	private void instanceParam(Intent intent) {
		securityId = intent.getStringExtra(SecurityConst.SECURITY_ID);
		fqType = intent.getStringExtra(KLineConst.FQ_TYPE);
		period = intent.getStringExtra(KLineConst.PERIOD);
	}

	private void instanceHandler() {
		// The Handler uses the looper of the thread running onStartCommand, so the fetch is
		// started from that thread.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				startFetchKChartData();
				Log.d(getClass().getName(), "kchart");
			}
		};
	}

	private void startFetchKChartData() {
		new SafeAsyncTask<List<KChartModel>>() {
			@Override
			public List<KChartModel> call() throws Exception {
				return marketDataHttpOutboundGateway.queryKChartData(securityId, fqType, period);
			}

			@Override
			protected void onSuccess(List<KChartModel> kchartDatas) throws Exception {
				super.onSuccess(kchartDatas);
				ArrayList<KChartModel> kChartModels = handleTrends(kchartDatas);
				eventBus.post(kChartModels);
			}

			@Override
			protected void onFinally() throws RuntimeException {
				super.onFinally();
			}
		}.execute();
	}

	private ArrayList<KChartModel> handleTrends(List<KChartModel> trends) {
		int size = trends.size();
		// Keeps only the newest MAX_COUNT items: with 250 items and a MAX_COUNT of 100 it keeps
		// indices 150 to 249, copied out of the subList view into a new list.
		List subList = size > StockKLineFragment.MAX_COUNT ?
				trends.subList(size - StockKLineFragment.MAX_COUNT, size) : trends;
		return new ArrayList<>(subList);
	}

	/**
	 * Sends a single message that triggers one fetch of the k-chart data.
	 */
	private void startTimer() {
		Message msg = new Message();
		mHandler.sendMessage(msg);
	}

	private void stopTimer() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}
}
