/*
 * Formats BigDecimal values as text. Null gives "NA" in the plain form and "0.00" in the
 * whole-number form, while the two-decimal form leaves scaling to BigDecimalUtil.
 */
package com.daltazo.legion.util;

import java.math.BigDecimal;

public class BigDecimalConvertUtil {

	/**
	 * 若数值为空，则返回“NA”
	 */
	public static String convertBigDecimalToString (BigDecimal data) {
		return data == null? "NA" : data.toString();
	}

	/**
	 * 转化为2位小数后返回
	 */
	public static String to2ScaleString(BigDecimal data) {
		return BigDecimalUtil.setScale(data, 2).toString();
	}

	/**
	 * 转化为没有小数的展示形式
	 */
	public static String to0ScaleString(BigDecimal data) {
		return data == null ? "0.00" : BigDecimalUtil.setScale(data, 0).toString();
	}
}
