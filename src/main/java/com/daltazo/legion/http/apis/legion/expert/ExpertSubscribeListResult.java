/*
 * One entry of the list returned by the paged subscribed-experts query. Fields are read-only apart
 * from the account number, and the expiry date stays an unparsed String.
 */
package com.daltazo.legion.http.apis.legion.expert;

/** 专家订阅列表
 */

public class ExpertSubscribeListResult {

    private String userName;
    private String portrait;
    private String expireDate;
    private String accountNo;

    public String getUserName() {
        return userName;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }
}
