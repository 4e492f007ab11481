/*
 * Holds one point of an intraday series (time as "HHmm" text, price, average price, volume). It
 * hands these out as floats for charting, epoch millis, and display strings built by
 * MarketDataFormat.
 */
package com.daltazo.legion.apis.marketdata;

import com.daltazo.legion.ui.marketdata.MarketDataFormat;
import com.daltazo.legion.util.Ln;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MinuteData {
    private String time;
    private double price;
    private double avgPrice;
    private long volume;

    public String getTime() {
        return time;
    }

    public long getLongTime() {
        long millis;
        try {
            // Only hour and minute are parsed, so the millis are that time of day on the epoch's
            // first day in the default time zone, not on today; "0930" gives 09:30 on that day.
            millis = new SimpleDateFormat("HHmm", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            // An unparseable time is logged and replaced with the current time, so the point still
            // gets a value.
            Ln.e(e);
            millis = System.currentTimeMillis();
        }
        return millis;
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
        return new BigDecimal(price).floatValue();
    }

    public float getFloatAvgPrice() {
        return new BigDecimal(avgPrice).floatValue();
    }

    public String getFormatAvgPrice() {
    	// Average price goes through formatFundPrice, while price uses formatPrice.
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
