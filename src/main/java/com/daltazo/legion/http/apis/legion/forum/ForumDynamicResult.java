/*
 * Holds one entry of the talk news list that ForumDynamicApi.query returns. With no setters or
 * constructor, values can only reach its private fields through direct field writes such as
 * reflection. An unset String reads as null and certify reads as false.
 */
package com.daltazo.legion.http.apis.legion.forum;

public class ForumDynamicResult {

    private String talkId;
    private String postId;
    private String title;
    private String accountNo;
    private String userName;
    private String content;
    private String createTime;
    private String portrait;
    private boolean certify;

    public String getTalkId() {
        return talkId;
    }

    public String getPostId() {
        return postId;
    }

    public String getTitle() {
        return title;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPortrait() {
        return portrait;
    }

    public boolean isCertify() {
        return certify;
    }
}
