/*
 * Holds one trade action string; SALE and BUY are the two values the class defines for it, though
 * the setter accepts any string.
 */
package com.daltazo.legion.apis.legion.trade;

public class ClosePositionDetailModel {
	
	
	public static final String SALE="sale";
	public static final String BUY="buy";
	
	public String tradeAction;

	public String getTradeAction() {
		return tradeAction;
	}

	public void setTradeAction(String tradeAction) {
		this.tradeAction = tradeAction;
	}

	
	
}
