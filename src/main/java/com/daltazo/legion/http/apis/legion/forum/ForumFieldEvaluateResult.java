/*
 * Holds one evaluation of a forum field as ForumFieldEvaluateApi.query returns it, with plain
 * setters and getters that check nothing.
 */
package com.daltazo.legion.http.apis.legion.forum;

public class ForumFieldEvaluateResult {

    private int id;
    private int forumFieldId;
    private int point;
    private int accountNo;
    /**
     * createTime is a long here, unlike the String times of the other forum results, so the two
     * kinds need converting before they can be compared.
     */
    private long createTime;

    public void setId(int id) {
        this.id = id;
    }

    public void setForumFieldId(int forumFieldId) {
        this.forumFieldId = forumFieldId;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setAccountNo(int accountNo) {
        this.accountNo = accountNo;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public int getForumFieldId() {
        return forumFieldId;
    }

    public int getPoint() {
        return point;
    }

    public int getAccountNo() {
        return accountNo;
    }

    public long getCreateTime() {
        return createTime;
    }
}
