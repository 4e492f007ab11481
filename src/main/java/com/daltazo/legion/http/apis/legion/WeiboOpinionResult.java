/*
 * Serializable record of one opinion entry, the element type of WeiBoApi's list calls. Its
 * category is turned to upper case so it can be matched against the CATEGORY_ constants, and
 * getSecurityResult turns its security fields into a market-data SecurityResult.
 */
package com.daltazo.legion.http.apis.legion;

import android.text.TextUtils;

import com.daltazo.legion.http.apis.marketdata.SecurityResult;

import java.io.Serializable;

/**
 * Every field is a String, double or boolean, so default Java serialization handles the whole
 * object.
 */
public class WeiboOpinionResult implements Serializable {
	/**
	 * Upper-case values, matching what getCategory returns for a category sent in any case.
	 */
	public static final String CATEGORY_OPINION = "OPINION";   //观点
	public static final String CATEGORY_BUY = "BUY";       //买入
	public static final String CATEGORY_SELL = "SELL";      //卖出
	public static final String CATEGORY_SUBSCRIBE = "SUBSCRIBE";       //订阅
	public static final String CATEGORY_FOLLOW = "FOLLOW";      //关注

	private String topicId;
	private boolean certify;
	private String category;
	/**
	 * price, profitRate and weight are primitive doubles and read 0 when absent.
	 */
	private double price;
	private String portrait;
	private String opinionId;
	private String userName;
	private String title;
	private String text;
	private String reply;
	private double profitRate;
	private String securityId;
	private String securityName;
	private String accountNo;
	private double weight;
	private String createTime;
	private String followAccountNo;
	private String followAccountPortrait;
	private String followAccountName;

	public String getTopicId() {
		return topicId;
	}

	public boolean isCertify() {
		return certify;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}
	public void setReply(String reply) {
		this.reply = reply;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setOpinionId(String opinionId) {
		this.opinionId = opinionId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}
	public String getAccountNo() {
		return accountNo;
	}
	public String getOpinionId() {
		return opinionId;
	}

	public String getUserName() {
		return userName;
	}

	public String getPortrait() {
		return portrait;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}
	/**
	 * Null or empty gives "", so callers can call equals on the result without a null check; "buy"
	 * becomes "BUY" and equals CATEGORY_BUY.
	 */
	public String getCategory() {
		return TextUtils.isEmpty(category) ? "" : category.toUpperCase();
	}

	public String getReply() {
		return reply;
	}

	public String getSecurityId() {
		return securityId;
	}

	public String getSecurityName() {
		return securityName;
	}

	public double getWeight() {
		return weight;
	}

	public String getCreateTime() {
		return createTime;
	}

	public double getPrice() {
		return price;
	}

	public double getProfitRate() {
		return profitRate;
	}

	public String getFollowAccountNo() {
		return followAccountNo;
	}

	public String getFollowAccountPortrait() {
		return followAccountPortrait;
	}

	public String getFollowAccountName() {
		return followAccountName;
	}

	public void setCertify(boolean certify) {
		this.certify = certify;
	}

	/**
	 * Precondition: securityId is non-null and at least six characters long, or the substring
	 * below throws. Suspension is always set false and type is left unset, unlike
	 * SimulatorResult.Security.getSecurityResult, which copies both. Example: securityId
	 * "AB123456" yields symbol "123456".
	 */
	public SecurityResult getSecurityResult(){
		SecurityResult securityResult = new SecurityResult();
		securityResult.setSuspensionFlag(false);
		securityResult.setSecurityId(getSecurityId());
		securityResult.setName(getSecurityName());
		// 代码取证券编号的末六位
		securityResult.setSymbol(getSecurityId().substring(getSecurityId().length()-6,getSecurityId().length()));
		return securityResult;
	}
}
