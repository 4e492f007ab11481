/*
 * Plain mutable holder of one flag and a last-message string.
 */
package com.daltazo.legion.http.apis.legion;

public class DynamicListResult {
	/** 订阅消息 */
	public static final int SUBSCRIBE_MESSAGE = 1;
	/**
	 * Defaults to 0 when never set, which differs from SUBSCRIBE_MESSAGE's value of 1.
	 */
	private int subflag;
	private String lastMessage;
	public int getSubflag() {
		return subflag;
	}
	public void setSubflag(int subflag) {
		this.subflag = subflag;
	}
	public String getLastMessage() {
		return lastMessage;
	}
	public void setLastMessage(String lastMessage) {
		this.lastMessage = lastMessage;
	}
}
