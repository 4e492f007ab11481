/*
 * Wraps the list of collected fields; each entry is a nested ForumField holding only text.
 * getFollows creates and keeps an empty list when none came, so the getter never returns null.
 */
package com.daltazo.legion.http.apis.legion.forum;

import java.util.ArrayList;
import java.util.List;

/**
 * The knowledge fields the user has collected (followed).
 */
public class ForumFollowResult {

    private List<ForumField> follows;

    /**
     * Never null: a response without follows gives an empty list, so callers can iterate and
     * build adapters on it directly.
     */
    public List<ForumField> getFollows() {
        if (follows == null) {
            // The new list is stored, so adding to it changes this result.
            follows = new ArrayList<ForumField>();
        }
        return follows;
    }

    /**
     * Null is allowed; getFollows turns it into an empty list.
     */
    public void setFollows(List<ForumField> follows) {
        this.follows = follows;
    }

    /**
     * One collected field. The id is a string; compare it with String.valueOf of an int id.
     */
    public static class ForumField {

        /**
         * Example: int id 42 matches because String.valueOf(42) equals "42", while "042" would not
         * match.
         */
        private String id;
        private String title;
        private String content;
        /**
         * Time of the field's last case update, kept with the read state to mark new updates.
         */
        private String updateTime;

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

        /**
         * Text as sent; comparing it with the kept read state is a string comparison.
         */
        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
