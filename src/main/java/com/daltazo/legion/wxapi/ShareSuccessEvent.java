/*
 * Immutable event object that carries one ShareResult, fixed at construction, from the code that
 * posts it to whatever receives it.
 */
package com.daltazo.legion.wxapi;

import com.daltazo.legion.http.apis.legion.expert.ShareResult;

/**
 * 分享成功: the share service reported that the content was shared.
 * Posted on the event bus by SharePopupWindow once the share service answers.
 */
public class ShareSuccessEvent {

    private final ShareResult shareResult;

    public ShareSuccessEvent(ShareResult shareResult) {
        this.shareResult = shareResult;
    }

    public ShareResult getShareResult() {
        return shareResult;
    }
}
