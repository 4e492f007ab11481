/*
 * Static wrappers over BigDecimal for money and share counts. They add a fallback scale for
 * non-terminating division, a round-down to whole lots, and null-as-zero comparison and rounding.
 */
package com.daltazo.legion.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * BigDecimal arithmetic for prices, cash and quantities. Null operands throw, except in
 * compareTo and setScale where null counts as zero.
 */
public final class BigDecimalUtil {

    public static final BigDecimal ZERO = BigDecimal.ZERO;

    /** One board lot of shares; also the divisor of percentages. */
    public static final BigDecimal HUNDRED = new BigDecimal(100);

    /** Digits kept when a quotient does not terminate, e.g. 1000 / 3. */
    private static final int DIVIDE_SCALE = 10;

    private BigDecimalUtil() {
    }

    public static BigDecimal add(BigDecimal a, BigDecimal b) {
        return a.add(b);
    }

    public static BigDecimal minus(BigDecimal a, BigDecimal b) {
        return a.subtract(b);
    }

    public static BigDecimal multiply(BigDecimal a, BigDecimal b) {
        return a.multiply(b);
    }

    /**
     * Exact when the quotient terminates (100000 / 100 gives 1000), else rounded half up to ten
     * decimals. A zero divisor throws ArithmeticException.
     */
    public static BigDecimal divide(BigDecimal a, BigDecimal b) {
        try {
            // BigDecimal.divide without a scale throws ArithmeticException both for a zero divisor
            // and when the exact quotient never terminates; the catch tells the two apart by the
            // divisor's sign.
            return a.divide(b);
        } catch (ArithmeticException e) {
            if (b.signum() == 0) {
                throw e;
            }
            // For example, 1000 / 3 becomes 333.3333333333: ten decimals, with the last digit
            // rounded half up.
            return a.divide(b, DIVIDE_SCALE, RoundingMode.HALF_UP);
        }
    }

    /**
     * Rounds down to a whole multiple of unit, e.g. 333.33 with HUNDRED gives 300.
     */
    public static BigDecimal rounding(BigDecimal value, BigDecimal unit) {
        // Scale 0 with DOWN truncates toward zero, so a negative value moves up, e.g. -150 with
        // HUNDRED gives -100. A zero unit throws.
        return value.divide(unit, 0, RoundingMode.DOWN).multiply(unit);
    }

    public static int compareTo(BigDecimal a, BigDecimal b) {
        // Because BigDecimal.compareTo ignores scale, null against 0.00 compares equal.
        return orZero(a).compareTo(orZero(b));
    }

    /**
     * Half-up rounding to the given number of decimals, e.g. 12.7 with 0 gives 13.
     */
    public static BigDecimal setScale(BigDecimal value, int scale) {
        return orZero(value).setScale(scale, RoundingMode.HALF_UP);
    }

    private static BigDecimal orZero(BigDecimal value) {
        return value == null ? ZERO : value;
    }
}
