/*
 * Maps the body of ForumReplyListApi.get, with the post's own fields at the top level and its
 * replies for the requested page in replys. Both classes expose only getters, so their fields are
 * filled through direct field writes, and an absent value reads as null or false.
 */
package com.daltazo.legion.http.apis.legion.forum;

import java.util.List;

public class ForumReplyListResult {

    private String id;
    private String title;
    private String accountNo;
    private String userName;
    private String content;
    private String createTime;
    private String portrait;
    /**
     * reply is a String here, while ForumFieldPostResult keeps reply as an int.
     */
    private String reply;
    private List<ForumReplyResult> replys;

    /**
     * Returns the held list itself, not a copy, so changes a caller makes to it show in this
     * result. It is null if nothing filled it.
     */
    public List<ForumReplyResult> getReplys() {
        return replys;
    }

    public String getReply() {
        return reply;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public static class ForumReplyResult {

        private String talkId;
        private String accountNo;
        private String userName;
        private String portrait;
        private String content;
        /**
         * The reply-prefixed fields form a second, separate name and account pair beside userName
         * and accountNo; nothing here requires them to be set.
         */
        private String replyUserName;
        private String replyAccountNo;
        private String createTime;
        private boolean certify;

        public String getContent() {
            return content;
        }

        public String getUserName() {
            return userName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getTalkId() {
            return talkId;
        }

        public String getReplyUserName() {
            return replyUserName;
        }

        public boolean isCertify() {
            return certify;
        }

        public String getReplyAccountNo() {
            return replyAccountNo;
        }
    }
}
