/*
 * Base screen for one security's market data. onCreate reads the security from the launch intent
 * into a Security holder, asks the favourite API whether it is a favourite, and starts
 * MarketDataService for its id. onResume restarts the service, and onPause and onDestroy post
 * StopTimerEvent on the event bus. Subclasses render each MarketData through dataToUIView and show
 * favourite state through favouriteChanged, while favourite and unFavourite call the API on a
 * background task.
 */
package com.daltazo.legion.ui.marketdata;

import android.content.Intent;
import android.os.Bundle;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.EmptyResult;
import com.daltazo.legion.http.apis.legion.favourite.SecurityFavouriteApi;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.marketdata.datasouce.MarketData;
import com.daltazo.legion.ui.marketdata.datasouce.MarketDataService;
import com.daltazo.legion.ui.marketdata.datasouce.StopTimerEvent;
import com.daltazo.legion.ui.trade.Stock;
import com.daltazo.legion.util.SafeAsyncTask;

import javax.inject.Inject;

public abstract class SecurityActivity extends LegionActivity {

    /**
     * Hides Activity.RESULT_OK (-1) inside this class and its subclasses with the value 1.
     */
    public static final int RESULT_OK = 1;
    /**
     * Intent extra key that SecurityHorizontalActivity reads to choose its starting chart tab.
     */
    public static final String CHART_TAB_POSITION = "chartTabPosition";

    /**
     * Local copy of the server's favourite flag, set by queryFavouriteState and by the success
     * callbacks of favourite and unFavourite, never on failure.
     */
    protected boolean isFavorite = false;
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    private Security security = new Security();

    public abstract void dataToUIView(MarketData data);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hidebar();
        // The security must be set before the query and the service start, since both read its id.
        setSecurity(obtainParameter(getIntent()));
        queryFavouriteState();
        startMarketService();//市场行情
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    private Stock obtainParameter(Intent intent) {
        String securityId = intent.getStringExtra("__securityId__");
        String symbol = intent.getStringExtra("symbol");
        // Missing extras come back null; MarketdataLauncher does not write "exchange".
        String exchange = intent.getStringExtra("exchange");

        String title = getIntent().getStringExtra("title");
        String type = getIntent().getStringExtra("type");
        Stock stock = new Stock();
        stock.setExchange(exchange);
        stock.setName(title);
        stock.setSymbol(symbol);
        stock.setSecurityId(securityId);
        stock.setType(type);
        return stock;
    }

    protected void startMarketService() {
        Intent intent = new Intent(this, MarketDataService.class);
        intent.putExtra("__securityId__", getSecurity().getSecurityId());
        startService(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startMarketService();//市场行情
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posted on every pause so listeners for StopTimerEvent stop, and onResume starts the
        // service again.
        eventBus.post(new StopTimerEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.post(new StopTimerEvent());
    }

    protected void unFavourite() {
        new SafeAsyncTask<EmptyResult>() {

            @Override
            public EmptyResult call() throws Exception {
                legionHttpOutboundGateway.delegate(SecurityFavouriteApi.class)
                        .delete(getSecurity().getSecurityId());
                return new EmptyResult();
            }

            @Override
            protected void onSuccess(EmptyResult emptyResult) throws Exception {
                super.onSuccess(emptyResult);
                isFavorite = false;
                toast(getString(R.string.delete_favorite_security_success));
            }
        }.execute();
    }

    /**
     * Neither favourite nor unFavourite calls favouriteChanged; only isFavorite and a toast
     * change.
     */
    protected void favourite() {
        new SafeAsyncTask<EmptyResult>() {

            @Override
            public EmptyResult call() throws Exception {
                legionHttpOutboundGateway.delegate(SecurityFavouriteApi.class)
                        .add(getSecurity().getSecurityId());
                return new EmptyResult();
            }

            @Override
            protected void onSuccess(EmptyResult emptyResult) throws Exception {
                super.onSuccess(emptyResult);
                isFavorite = true;
                toast(getString(R.string.add_favorite_security_success));
            }
        }.execute();
    }

    protected abstract void favouriteChanged(boolean isFavorite);

    protected abstract void addFavouriteLister();

    protected void queryFavouriteState() {
        new SafeAsyncTask<Boolean>(){

            @Override
            public Boolean call() throws Exception {
                return legionHttpOutboundGateway.delegate(SecurityFavouriteApi.class)
                        .isFavouriteBySecurityId(getSecurity().getSecurityId()).isFavourite();
            }

            @Override
            protected void onSuccess(Boolean isFavourite) throws Exception {
                isFavorite = isFavourite;
                // addFavouriteLister runs only after a successful query and after favouriteChanged
                // has applied the initial state; a failed query calls neither.
                favouriteChanged(isFavourite);
                addFavouriteLister();
            }
        }.execute();
    }

    public Stock getSecurity() {
        return security.getStock();
    }

    public void setSecurity(Stock infomationDTO) {
        this.security.setStock(infomationDTO);
    }
}
