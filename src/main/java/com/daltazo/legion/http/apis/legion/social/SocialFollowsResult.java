/*
 * Read-only view of one follow entry from SocialApi: the followed account, its rating, its latest
 * opinion and a count of unread items.
 */
package com.daltazo.legion.http.apis.legion.social;

public class SocialFollowsResult {
    /**
     * accountNo is a String here, unlike the int account numbers in ReplyMessage, so matching the
     * two needs a conversion.
     */
    private String accountNo;
    private boolean replyMessage;
    private String userName;
    private String portrait;
    /**
     * certify, subscribed, assistant and replyMessage are primitives, so any flag that is never
     * assigned reads as false, not null.
     */
    private boolean certify;
    private boolean subscribed; //是否已订阅
    private boolean assistant;
    private String rate;
    private String rateName;
    private String lastOpinionTime;
    private String lastOpinionText;
    private String lastOpinionCategory;
    /**
     * A primitive int, so an absent count reads as 0.
     */
    private int unread;
    private String type;


    public String getAccountNo() {
        return accountNo;
    }

    public boolean isReplyMessage(){
        return replyMessage;
    }
    public String getUserName() {
        return userName;
    }

    public String getPortrait() {
        return portrait;
    }

    public boolean isCertify() {
        return certify;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public boolean isAssistant() {
        return assistant;
    }

    public String getRate() {
        return rate;
    }

    public String getRateName() {
        return rateName;
    }

    public String getLastOpinionTime() {
        return lastOpinionTime;
    }

    public String getLastOpinionText() {
        return lastOpinionText;
    }

    public String getLastOpinionCategory() {
        return lastOpinionCategory;
    }

    public int getUnread() {
        return unread;
    }

    public String getType() {
        return type;
    }

}
