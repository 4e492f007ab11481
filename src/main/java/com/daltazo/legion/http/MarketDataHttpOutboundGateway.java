/*
 * Fetches quotes, minute data, K-chart data and security searches from the market-data server
 * through a Retrofit RestAdapter given to the constructor. Every method creates a fresh service
 * proxy and calls it synchronously, passing the caller's arguments straight through.
 */
package com.daltazo.legion.http;

import com.daltazo.legion.http.apis.marketdata.KChartApi;
import com.daltazo.legion.http.apis.marketdata.KChartModel;
import com.daltazo.legion.http.apis.marketdata.MinuteApi;
import com.daltazo.legion.http.apis.marketdata.MinuteData;
import com.daltazo.legion.http.apis.marketdata.QuoteApi;
import com.daltazo.legion.http.apis.marketdata.SecurityApi;
import com.daltazo.legion.ui.marketdata.datasouce.MarketData;
import com.daltazo.legion.ui.trade.Stock;

import java.util.List;

import retrofit.RestAdapter;

public class MarketDataHttpOutboundGateway {
    public final static String MARKET_SERVER = ServerAddress.of("http://marketcache.brokerage.example/marketdata");

    /**
     * Unset when the no-argument constructor is used, and then every query fails.
     */
    private RestAdapter restAdapter;

    public MarketDataHttpOutboundGateway() {
    }

    public MarketDataHttpOutboundGateway(RestAdapter restAdapter) {
        this.restAdapter = restAdapter;
    }

    public List<MinuteData> queryMinuteData(String securityId) {
        MinuteApi apis = restAdapter.create(MinuteApi.class);
        return apis.get(securityId);
    }

    public List<KChartModel> queryKChartData(String securityId, String fqType,
            String period) {
        KChartApi apis = restAdapter.create(KChartApi.class);
        return apis.get(securityId, fqType, period);
    }

    public MarketData queryMarketData(String securityId) {
        QuoteApi apis = restAdapter.create(QuoteApi.class);
        // Takes the first quote only, so an empty list from the server throws instead of returning
        // null.
        return apis.getQuote(securityId).get(0);
    }

    /**
     * Every id gets a trailing comma: ids "A" and "B" become "A,B,", and no ids send an empty
     * string.
     */
    public List<MarketData> queryMarketData(String... securityIds) {
        StringBuilder builder = new StringBuilder();
        for (String securityId : securityIds) {
            builder.append(securityId).append(",");
        }
        QuoteApi apis = restAdapter.create(QuoteApi.class);
        return apis.getQuote(builder.toString());
    }

    public List<Stock> queryStock(String keywords) {
        SecurityApi apis = restAdapter.create(SecurityApi.class);
        // Returns at most 15 matches, and the empty third argument applies no filter.
        List<Stock> stockList = apis.stockList(15, keywords, "");
        return stockList;
    }

    public List<Stock> queryTradeSecurity(String keywords){
        SecurityApi apis = restAdapter.create(SecurityApi.class);
        // Same search as queryStock, but "tradeable" limits the results to securities that can be
        // traded.
        return apis.stockList(15, keywords, "tradeable");
    }
}
