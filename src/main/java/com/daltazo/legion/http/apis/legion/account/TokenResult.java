/*
 * Plain data holder for JSON binding, with a getter and setter per field and no other logic. Keys
 * missing from the reply leave String and List fields null and boolean fields false. Because of
 * that, a false flag cannot tell an absent key from an explicit false. The nested Account type
 * describes each of the user's trading accounts.
 */
package com.daltazo.legion.http.apis.legion.account;

import java.util.List;

/**
 * Login, registration and current-user reply; userToken is the value later sent as the session
 * token header. The profile part (portrait, description, follows and fans ...) is also used to
 * show a user's own page.
 */
public class TokenResult {
    /**
     * User identifier, kept as a string and distinct from accountNo.
     */
    private String userId;
    private String accountNo;
    private String userName;
    /**
     * The request interceptor sends whatever is stored under dxs_token in shared preferences, so
     * this value only reaches later requests once it has been saved there.
     */
    private String userToken;
    private String description;
    /**
     * Investment theme of the user.
     */
    private String investIdea;
    private String certifyContent;
    private boolean certifyUser;    //是否为认证用户
    private String portrait;
    /**
     * Counts of followed users, fans and favourite stocks, sent as display text.
     */
    private String follows;
    private String fans;
    private String stocks;
    private boolean showRealTrade;
    /**
     * True for a visitor signed up by device only, without a registered account.
     */
    private boolean visitor;
    /**
     * Null rather than empty when the reply has no accounts key; the list may hold several entries
     * with different flags.
     */
    private List<Account> accounts;

    /**
     * One trading account of the user; the flags are independent and several may be true at once.
     */
    public static class Account {
        private String accountId;
        private boolean simulatorAccount;
        private boolean expertAccount;
        private boolean contestAccount;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        /**
         * Each flag is read separately, so an account marked both simulator and contest answers
         * true to both checks.
         */
        public boolean isSimulatorAccount() {
            return simulatorAccount;
        }

        public void setSimulatorAccount(boolean simulatorAccount) {
            this.simulatorAccount = simulatorAccount;
        }

        public boolean isExpertAccount() {
            return expertAccount;
        }

        public void setExpertAccount(boolean expertAccount) {
            this.expertAccount = expertAccount;
        }

        public boolean isContestAccount() {
            return contestAccount;
        }

        public void setContestAccount(boolean contestAccount) {
            this.contestAccount = contestAccount;
        }
    }

    /**
     * Hands out the stored list itself, not a copy, so edits by the caller change this object.
     */
    public List<Account> getAccounts() {
        return accounts;
    }

    /**
     * Keeps the given reference, so later changes to the caller's list show through here.
     */
    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public boolean isShowRealTrade() {
        return showRealTrade;
    }

    public void setShowRealTrade(boolean showRealTrade) {
        this.showRealTrade = showRealTrade;
    }

    public boolean isVisitor() {
        return visitor;
    }

    public void setVisitor(boolean visitor) {
        this.visitor = visitor;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInvestIdea() {
        return investIdea;
    }

    public void setInvestIdea(String investIdea) {
        this.investIdea = investIdea;
    }

    public String getCertifyContent() {
        return certifyContent;
    }

    public void setCertifyContent(String certifyContent) {
        this.certifyContent = certifyContent;
    }

    /**
     * Only a flag; the certification text is held in certifyContent, and the two are set
     * separately.
     */
    public boolean isCertifyUser() {
        return certifyUser;
    }

    public void setCertifyUser(boolean certifyUser) {
        this.certifyUser = certifyUser;
    }

    /**
     * Parse the text before comparing or adding; null comes back when the reply lacks the key.
     */
    public String getFollows() {
        return follows;
    }

    public void setFollows(String follows) {
        this.follows = follows;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getStocks() {
        return stocks;
    }

    public void setStocks(String stocks) {
        this.stocks = stocks;
    }
}
