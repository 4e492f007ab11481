/*
 * Holds one post summary and is the element type of both ForumFieldPostListApi.get and
 * ForumMyPostApi.query, so a change to it affects both lists. It has only getters, so its private
 * fields are filled through direct field writes; unset ints read as 0 and unset Strings as null.
 */
package com.daltazo.legion.http.apis.legion.forum;

public class ForumFieldPostResult {

    private String postId;
    private String fid;
    private String title;
    private String content;
    private int reply;
    private String createTime;
    private String accountNo;
    private String userName;
    private String portrait;
    private String fieldTitle;
    /**
     * isTop and unRead are ints rather than booleans, so callers compare them against numbers.
     */
    private int isTop;
    private int unRead;
    private String lastUpdateTime;

    public String getPostId() {
        return postId;
    }

    public String getFid() {
        return fid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getReply() {
        return reply;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getFieldTitle() {
        return fieldTitle;
    }

    public int getIsTop() {
        return isTop;
    }

    public int getUnRead() {
        return unRead;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }
}
