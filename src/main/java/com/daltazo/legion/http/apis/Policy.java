/*
 * Fixed addresses of policy web pages; each constant is the base below plus a page path.
 */
package com.daltazo.legion.http.apis;

/**
 * 各种常用链接
 * 
 */
public interface Policy {
	/**
	 * Base shared by every page address here.
	 */
	String HTTP_WWW_8I88_COM_HTML = "http://www.legion-app.example/html";
	
	/** 订阅协议链接 */
	String LEGION_SUBSCRIBE_POLICY_URL = HTTP_WWW_8I88_COM_HTML + "/buy_policy.html";
	
	/** 卖出策略链接协议 */
	String LEGION_SELL_POLICY_URL = HTTP_WWW_8I88_COM_HTML + "/sell_policy.html";
	
	/** 绩效提成 */
	String LEGION_FEES_POLICY_URL = HTTP_WWW_8I88_COM_HTML + "/how_fees.html";
}
