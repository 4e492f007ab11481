/*
 * Data holder for one knowledge field as the forum reply returns it, with a getter and setter for
 * every field. It adds no logic, so null or empty values from the server reach the screens
 * unchanged. Serializing it also serializes the whole case list, so handing over a field with many
 * cases copies all of them.
 */
package com.daltazo.legion.http.apis.legion.forum;

import java.io.Serializable;
import java.util.List;

/**
 * One knowledge field (知识点) of the forum with its author and the cases tied to it.
 * Serializable so a loaded field can be handed whole to the detail screen; the case list and its
 * securities are serializable too.
 */
public class ForumFieldResult implements Serializable {

    /**
     * The id comes as a string; screens that pass it on as an int parse it, so it must hold a
     * decimal integer.
     */
    private String id;
    private String title;
    private String content;
    /**
     * Address of the field's picture.
     */
    private String fieldImageUrl;
    private String createTime;
    private String updateTime;
    /**
     * Author of the field.
     */
    private String accountNo;
    private String userName;
    /**
     * Address of the author's portrait picture.
     */
    private String portrait;
    /**
     * How many stars readers gave the field.
     */
    private int starNum;
    /**
     * Whether the current user has collected (followed) this field.
     */
    private boolean collected;
    /**
     * May be null when the response has no cases.
     */
    private List<ForumCaseResult> forumCaseResults;

    /**
     * A null id makes Integer.parseInt throw NumberFormatException, so check it before parsing.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFieldImageUrl() {
        return fieldImageUrl;
    }

    public void setFieldImageUrl(String fieldImageUrl) {
        this.fieldImageUrl = fieldImageUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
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

    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public boolean isCollected() {
        return collected;
    }

    /**
     * Changes only this object; another copy of the same field, such as one already handed to a
     * screen, keeps its old value.
     */
    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    /**
     * Returns the stored list itself, possibly null, so check before iterating.
     */
    public List<ForumCaseResult> getForumCaseResults() {
        return forumCaseResults;
    }

    public void setForumCaseResults(List<ForumCaseResult> forumCaseResults) {
        this.forumCaseResults = forumCaseResults;
    }
}
