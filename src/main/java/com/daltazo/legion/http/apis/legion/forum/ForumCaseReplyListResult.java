/*
 * Holds one talk made on a forum case, as an element of the list that
 * ForumReplyListApi.getCaseTalks returns for a page. Every field has a plain setter and getter
 * with no checks, so an unset int reads as 0 and an unset String as null.
 */
package com.daltazo.legion.http.apis.legion.forum;

public class ForumCaseReplyListResult {

    /**
     * The ids here are ints, while ForumReplyListResult.ForumReplyResult carries its talkId and
     * accountNo as Strings, so matching the two needs a conversion.
     */
    private int talkId;
    private int postId;
    private int caseId;
    private int accountNo;
    private String userName;
    private String portrait;
    private String content;
    private int replyId;
    /**
     * Both times are kept as the raw text received; nothing here parses or orders them.
     */
    private String createTime;
    private String lastUpdateTime;

    public void setTalkId(int talkId) {
        this.talkId = talkId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setCaseId(int caseId) {
        this.caseId = caseId;
    }

    public void setAccountNo(int accountNo) {
        this.accountNo = accountNo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getTalkId() {
        return talkId;
    }

    public int getPostId() {
        return postId;
    }

    public int getCaseId() {
        return caseId;
    }

    public int getAccountNo() {
        return accountNo;
    }

    public String getContent() {
        return content;
    }

    public int getReplyId() {
        return replyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
