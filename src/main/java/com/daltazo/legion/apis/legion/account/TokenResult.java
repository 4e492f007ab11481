package com.daltazo.legion.apis.legion.account;

import java.util.List;

/**
 * Login and registration reply; userToken is the value later sent as the session token header.
 */
public class TokenResult {
    private String userId;
    private String userName;
    private String userToken;
    private String description;
    private String certifyContent;
    private boolean certifyUser;    //是否为认证用户
    private String portrait;
    private boolean showRealTrade;
    /**
     * May be null if the reply omits accounts; callers should check before iterating.
     */
    private List<Account> accounts;

    /**
     * Non-static inner class, so each instance is tied to an enclosing TokenResult; the flags are
     * independent and several may be true at once.
     */
    public class Account {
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


    public List<Account> getAccounts() {
        return accounts;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
    }

    public boolean isShowRealTrade() {
        return showRealTrade;
    }

    public void setShowRealTrade(boolean showRealTrade) {
        this.showRealTrade = showRealTrade;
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

    public String getCertifyContent() {
        return certifyContent;
    }

    public void setCertifyContent(String certifyContent) {
        this.certifyContent = certifyContent;
    }

    public boolean isCertifyUser() {
        return certifyUser;
    }

    public void setCertifyUser(boolean certifyUser) {
        this.certifyUser = certifyUser;
    }
}
