/*
 * Fetches market data from the marketdata server: minute series, K-line charts, quotes and
 * security search. Each method builds a proxy from the injected RestAdapter and returns its result
 * unchanged, except that the single-security quote is unwrapped. The no-argument constructor
 * leaves restAdapter null, so calls need the other constructor.
 */
package com.daltazo.legion;

import com.daltazo.legion.apis.marketdata.KChartApi;
import com.daltazo.legion.apis.marketdata.KChartModel;
import com.daltazo.legion.apis.marketdata.MinuteApi;
import com.daltazo.legion.apis.marketdata.MinuteData;
import com.daltazo.legion.apis.marketdata.QuoteApi;
import com.daltazo.legion.apis.marketdata.SecurityApi;
import com.daltazo.legion.ui.security.MarketData;
import com.daltazo.legion.ui.trade.real.Stock;

import java.util.List;

import retrofit.RestAdapter;

public class MarketDataHttpOutboundGateway {//行情

    public static final String MARKET_SERVER = "http://marketdata.stockapp.example/marketdata";

    private RestAdapter restAdapter;

    public MarketDataHttpOutboundGateway() {

    }

    public MarketDataHttpOutboundGateway(RestAdapter restAdapter) {
        this.restAdapter = restAdapter;
    }

    public List<MinuteData> queryMinuteData(String security) {
        List<MinuteData> minuteData = restAdapter.create(MinuteApi.class).get(security);
        return minuteData;
    }

    public List<KChartModel> queryKChartData(String security, String fqType, String period) {
        List<KChartModel> kDay = restAdapter.create(KChartApi.class).get(security,fqType,period);
        return kDay;
    }

    /**
     * Returns the first quote only; an empty reply makes quotes.get(0) throw
     * IndexOutOfBoundsException.
     */
    public MarketData queryMarketData(String security) {
        List<MarketData> quotes = restAdapter.create(QuoteApi.class).getQuote(security);
        return quotes.get(0);
    }

    /**
     * Joins the ids with a trailing comma, e.g. "a" and "b" become "a,b,"; with no arguments an
     * empty string is sent.
     */
    public List<MarketData> queryMarketData(String... securities){
        StringBuilder params=new StringBuilder();
        for(String security:securities){
            params.append(security).append(",");
        }
        List<MarketData> quotes = restAdapter.create(QuoteApi.class).getQuote(params.toString());
        return quotes;
    }

    /**
     * Searches with a fixed limit of 15 and an empty filter, while queryTradeSecurity passes
     * "tradeable" to get only tradeable matches.
     */
    public List<Stock> queryStock(String symbol) {
        List<Stock> stockList = restAdapter.create(SecurityApi.class).stockList(15,symbol,"");
        return stockList;
    }

    public List<Stock> queryTradeSecurity(String security) {
        List<Stock> tradeStockList = restAdapter.create(SecurityApi.class).stockList(15,security,"tradeable");
        return tradeStockList;
    }
}
