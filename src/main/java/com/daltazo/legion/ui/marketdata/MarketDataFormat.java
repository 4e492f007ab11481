/*
 * Static helpers that turn market numbers into display strings. Volumes are counted in units, with
 * ONE_HAND (100) units to a hand, and come out as 手, 万手 or 亿手. Money amounts come out as 元, 万 or
 * 亿, prices with two or three decimals, and ratios as percentages. isFund and isRepo classify
 * security type strings for price precision and the placement unit, and all output goes through
 * the shared df, funddf and nf formats.
 */
package com.daltazo.legion.ui.marketdata;

import com.daltazo.legion.util.BigDecimalUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 格式化行情数据
 */
public class MarketDataFormat {

    public static final long TEN_THOUSAND = 10000;//万
    public static final long ONE_HUNDRED_MILLION = 100000000;//亿
    public static final long ONE_HAND = 100;
    public static final long TEN_THOUSAND_HAND =  1000000;//万
    public static final long ONE_HUNDRED_MILLION_HAND = 10000000000L;//亿

    public static final int MARKET_DATA_REFRESH_TIME_GAP = 10000;

    public static final DecimalFormat df = new DecimalFormat("0.00");
    public static final DecimalFormat funddf = new DecimalFormat("0.000");
    public static final NumberFormat nf = NumberFormat.getPercentInstance();

    public static String formatVolumeHandAddUnit(float volume) {
        return formatVolumeHand(volume) + formatVolumeHandUnit(volume);
    }

    public static String formatVolumeHand(float volume) {
        String str;
        if (volume > ONE_HUNDRED_MILLION_HAND) {
            BigDecimal big = new BigDecimal(volume).divide(new BigDecimal(ONE_HUNDRED_MILLION_HAND));
            str = (df.format(big));
        } else if (volume > TEN_THOUSAND_HAND) {
            BigDecimal big = new BigDecimal(volume).divide(new BigDecimal(TEN_THOUSAND_HAND));
            str = (df.format(big));
        } else {
            // Below the 万 threshold the count is divided by 100 with rounding mode 4 (half-up) at
            // the input's own scale, so a whole-number 12,350 gives 123.5, rounds to 124 and
            // prints as "124".
            BigDecimal big = new BigDecimal(volume).divide(new BigDecimal(ONE_HAND),4);
            str = big.toString();
        }
        return str;
    }

    public static String formatVolumeHandUnit(float volume) {
        // Uses the same strict thresholds as formatVolumeHand, so the number and its unit always
        // agree.
        return volume > ONE_HUNDRED_MILLION_HAND?"亿手": volume > TEN_THOUSAND_HAND?"万手":"手";
    }

    /**
     * Same scaling as formatVolumeHand, but 万 or 亿 is appended here instead of a hand unit.
     */
    public static String formatAskOrBidVolume(double volume) {
        String str;
        if (volume > ONE_HUNDRED_MILLION_HAND) {
            BigDecimal big = new BigDecimal(volume).divide(new BigDecimal(ONE_HUNDRED_MILLION_HAND));
            str = (df.format(big)+"亿");
        } else if (volume > TEN_THOUSAND_HAND) {
            BigDecimal big = new BigDecimal(volume).divide(new BigDecimal(TEN_THOUSAND_HAND));
            str = (df.format(big)+"万");
        } else {
            BigDecimal big = new BigDecimal(volume).divide(new BigDecimal(ONE_HAND),4);
            str = big.toString();
        }
        return str;
    }

    public static String formatAmount(String amountStr) {
        String amount;

        // A string that is not a decimal number throws NumberFormatException. Example: "123456789"
        // exceeds 10^8 and 1.23456789 prints as "1.23亿", while exactly "10000" is not above the 万
        // threshold and prints as "10000.00元".
        BigDecimal bAmount = new BigDecimal(amountStr);

        if (BigDecimalUtil.compareTo(bAmount, new BigDecimal(ONE_HUNDRED_MILLION)) > 0) {
            BigDecimal big = bAmount.divide(new BigDecimal(ONE_HUNDRED_MILLION));
            amount = (df.format(big)+"亿");//两位小数显示
        } else if (BigDecimalUtil.compareTo(bAmount, new BigDecimal(TEN_THOUSAND)) > 0) {
            BigDecimal big = bAmount.divide(new BigDecimal(TEN_THOUSAND));
            amount =  (df.format(big)+"万");
        } else {
            amount =(df.format(bAmount)+"元");
        }
        return amount;
    }

    public static String formatPrice(double price) {
        return df.format(price);
    }

    public static String formatFundPrice(double price) {
        return funddf.format(price);
    }

    public static String formatPercentProfit(double orginData) {
        // Raising the minimum to 2 also lifts the maximum fraction digits to 2, so 0.0123 prints
        // as 1.23% in a locale such as the US one.
        nf.setMinimumFractionDigits(2);
        return nf.format(orginData);
    }

    public static boolean isFund(String securityType) {
        return "STRUCTURED_FUND".equals(securityType) ||
                "CLOSE_END_FUND".equals(securityType) ||
                "ETF".equals(securityType) ||
                "LOF".equals(securityType) ||
                "TRADING_MONETARY_FUND".equals(securityType);
    }

    public static boolean isRepo(String securityType) {
        return "REPO".equals(securityType);
    }

    /**
     * 3位小数 基金
     * @param price 价格
     * @param securityType 证券类型
     * @return 价格的展示字符
     */
    public static String formatSecurityPrice(double price, String securityType) {
        // Example: 1.5 prints as "1.500" for an ETF and as "1.50" for a STOCK.
        return isFund(securityType) ? formatFundPrice(price) : formatPrice(price);
    }

    public static String getPlacementUnitText(String securityType) {
        // Only REPO yields 张; funds and every other type, including null, yield 股.
        return isFund(securityType)?"股":isRepo(securityType)?"张": "股";
    }
}
