/*
 * Read-only holder for an account's profile, the return type of WeiBoApi.get; it declares getters
 * only, so no method here changes a field.
 */
package com.daltazo.legion.http.apis.legion;

public class WeiBoResult {
	/**
	 * Boolean flags are primitive and read false when never set.
	 */
	private boolean subscribed;
	/**
	 * stocks is a single string, not a list.
	 */
	private String stocks;
	private boolean acceptPush;
	private boolean followed;
	private String userName;
	private String description;
	private String investIdea;
	private String portrait;
	private boolean certifyUser;
	private String certifyContent;
	private String accountNo;
	/**
	 * follows and fans are strings, not numbers; parse them before any arithmetic.
	 */
	private String follows;
	private String fans;
	private boolean showPortfolio;

	public boolean isSubscribed() {
		return subscribed;
	}

	public String getStocks() {
		return stocks;
	}

	public boolean isAcceptPush() {
		return acceptPush;
	}

	public boolean isFollowed() {
		return followed;
	}

	public String getUserName() {
		return userName;
	}

	public String getDescription() {
		return description;
	}

	public String getInvestIdea() {
		return investIdea;
	}

	public String getPortrait() {
		return portrait;
	}

	public boolean isCertifyUser() {
		return certifyUser;
	}

	public String getCertifyContent() {
		return certifyContent;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public String getFollows() {
		return follows;
	}

	public String getFans() {
		return fans;
	}

	public boolean isShowPortfolio() {
		return showPortfolio;
	}
}
