/*
 * Serializable holder of what a share posts. Every field is a String, so the Serializable marker
 * is all Java serialization needs for it. Fields stay null when not set.
 */
package com.daltazo.legion.http.apis.legion.expert;

import java.io.Serializable;

/**
 * What a share sheet posts: title, content, link and thumbnail, plus a message shown to the user.
 * Serializable because it travels between screens as the "shareResult" intent extra.
 */
public class ShareResult implements Serializable {

    /**
     * Shown to the user, apart from the posted title and content.
     */
    private String message;
    private String shareTitle;
    private String shareContent;
    /**
     * Link carried by the shared post.
     */
    private String shareUrl;
    /**
     * Address of the thumbnail picture; for an expert it is the creator's portrait.
     */
    private String thumbPath;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
}
