/*
 * Holds one intraday minute point: the time as HHmm text, the price, the volume and the average
 * price. Helpers turn these into display strings through MarketDataFormat, into floats for a
 * chart, and into a millisecond timestamp.
 */
package com.daltazo.legion.http.apis.marketdata;

import com.daltazo.legion.ui.marketdata.MarketDataFormat;
import com.daltazo.legion.util.Ln;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MinuteData {

    private String time;
    private double price;
    private long volume;
    private double avgPrice;

    public String getTime() {
        return time;
    }

    /**
     * 转成分时管理能够识别的Long
     */
    public long getLongTime() {
        long mTimeStamp;
        try {
            // The pattern has only hours and minutes, so the date fields default to 1 January 1970
            // in the default time zone. For example, "0930" becomes 9:30 on that day. Values
            // therefore order correctly within one day, but they are not today's timestamps.
            mTimeStamp = new SimpleDateFormat("HHmm", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            Ln.e(e);
            // If the text does not parse, the error is logged and the current time is used in its
            // place.
            mTimeStamp = System.currentTimeMillis();
        }
        return mTimeStamp;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFormatPrice() {
        return MarketDataFormat.formatPrice(price);
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getVolume() {
        return volume;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

    public float getFloatPrice() {
        // new BigDecimal(double) keeps the double's exact binary value, so this returns price
        // narrowed to float precision.
        BigDecimal decimal = new BigDecimal(price);
        return decimal.floatValue();
    }
    public float getFloatAvgPrice() {
        BigDecimal decimal = new BigDecimal(avgPrice);
        return decimal.floatValue();
    }

    public String getFormatAvgPrice() {
        // The average price uses formatFundPrice, while getFormatPrice uses formatPrice, so the
        // two strings may differ in decimal places.
        return MarketDataFormat.formatFundPrice(avgPrice);
    }

    public double getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(double avgPrice) {
        this.avgPrice = avgPrice;
    }

    public String getFormatVolume() {
        return MarketDataFormat.formatVolumeHandAddUnit(volume);
    }
}
