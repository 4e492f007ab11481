package com.daltazo.legion.http.apis.legion.wallet;

import com.daltazo.legion.http.apis.legion.expert.ShareResult;

/**
 * A task that earns gift money: its name, the page that explains it, and whether that page can be
 * shared (then shareResult says what to share).
 */
public class GitftmoneyTaskResult {

    private String task;
    private String url;
    private boolean share;
    /**
     * May be null when the task page is not shareable.
     */
    private ShareResult shareResult;

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public ShareResult getShareResult() {
        return shareResult;
    }

    public void setShareResult(ShareResult shareResult) {
        this.shareResult = shareResult;
    }
}
