/*
 * Holds only two string key constants, for a stock code and a security ID.
 */
package com.daltazo.legion.util;

public class LegionContanst {
	/**
	 * 股票代码，用于股票信息详情页面
	 */
	public static final String STOCK = "stock";
	
	/**
	 * 证券ID，用于股票信息详情
	 */
	public static final String SECURITYID = "securityId";
}
