/*
 * Formats numbers to fixed decimal places or with grouping, and parses strings into numbers with
 * fallback defaults.
 */
package com.daltazo.legion.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DecimalUtils {

	private static DecimalFormat df= new DecimalFormat("###,##0.00");
	
	public static String formatDecimal(BigDecimal price, int decimalDigits) {
		return formatDouble(price.doubleValue(), decimalDigits);
	}

	public static String formatDouble(double price, int decimalDigits) {
		DecimalFormat decim = null;
		// Only 1 to 4 digits are supported; any other count leaves decim null and returns an empty
		// string. These patterns have no grouping, so 3.14159 with 2 digits gives "3.14".
		if (decimalDigits == 1) {
			decim = new DecimalFormat("0.0");
		} 
		if (decimalDigits == 2) {
			decim = new DecimalFormat("0.00");
		} else if (decimalDigits == 3) {
			decim = new DecimalFormat("0.000");
		} else if (decimalDigits == 4) {
			decim = new DecimalFormat("0.0000");
		}

		String formatDoubleString = "";
		if (decim != null) {
			try {
				formatDoubleString = decim.format(price);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return formatDoubleString;
	}

	/**
	 * The input must not be null, since it is trimmed before parsing; text that fails to parse,
	 * such as "12a" or "", returns defaultVal, as in the two methods below.
	 */
	public static int parseIntWithDefault(String number, int defaultVal) {
		number = number.trim();
		int result = defaultVal;
		try {
			result = Integer.parseInt(number);
		} catch (NumberFormatException nfe) {
			// do nothing
		}
		return result;
	}

	public static Double parseDoubleWithDefault(String number, double defaultVal) {
		number = number.trim();
		Double result = defaultVal;
		try {
			result = Double.parseDouble(number);
		} catch (NumberFormatException nfe) {
			// do nothing
		}
		return result;
	}

	public static BigDecimal parseDecimalWithDefault(String number, BigDecimal defaultVal) {
		number = number.trim();
		BigDecimal result = defaultVal;
		try {
			result = new BigDecimal(number);
		} catch (NumberFormatException nfe) {
			// do nothing
		}
		return result;
	}

	
	
	/**
	 * java处理小数点尾数格式
	 * 
	 * @param orgindata
	 * @return string
	 */
	public static String forma2FractionDigitstNum(Object orgindata) {
		return decimalFormat(orgindata);
	}

	/**
	 * 百分数转换
	 * 
	 * @param orgindata
	 */
	public static String formatNumberPercent(double orgindata) {
		return decimalFormat(orgindata) + "%";
	}

	/**
	 * Null gives "0.00"; otherwise the value's text is parsed as a double and formatted with
	 * grouping and two decimals, so 1234.5 gives "1,234.50" and, through formatNumberPercent, 12.3
	 * gives "12.30%". Text that is not a number is logged and also gives "0.00".
	 */
	private static String decimalFormat(Object orginData) {
		try {
			return orginData == null ? "0.00" : df.format(Double
					.valueOf(orginData.toString()));
		} catch (Exception e) {
			Ln.e(e);
			try {
				return "0.00";
			} catch (Exception e1) {
			}

		}

		return "";

	}
}
