/*
 * Converts a price and the previous close into a signed percent-change string.
 */
package com.daltazo.legion.ui.chart.stockChart;

import com.daltazo.legion.util.BigDecimalUtil;

import java.math.BigDecimal;

public class StockCalculator {

    public static String calcProfit(float valueOne, double yesterdayOne) {
        BigDecimal yesterOne = new BigDecimal(yesterdayOne);
        BigDecimal current = new BigDecimal(valueOne);
        float subtract = current.subtract(yesterOne).floatValue();
        // A previous close equal to BigDecimalUtil.ZERO is replaced by 1 so divide does not throw
        // ArithmeticException; the raw difference is then returned as the fraction.
        if (yesterOne.equals(BigDecimalUtil.ZERO)) {
            yesterOne = new BigDecimal("1");
        }
        // The fraction is kept to four places, half-up, e.g. (10.5 - 10) / 10 = 0.0500.
        BigDecimal profit = new BigDecimal(subtract).divide(yesterOne, 4, BigDecimal.ROUND_HALF_UP);
        return formatPercentString(profit);
    }

    private static String formatPercentString(BigDecimal percent) {
        // Multiplied by 100 and rounded to two places, 0.0500 becomes 5.0 and prints "+5.0%".
        // Negative values carry their own minus sign, and zero prints "0.0%".
        float decimal = percent.multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        StringBuilder profitPercent = new StringBuilder();
        if (decimal > 0) {
            profitPercent.append("+").append(decimal);
        } else {
            profitPercent.append(decimal);
        }
        profitPercent.append("%");
        return profitPercent.toString();
    }
}
