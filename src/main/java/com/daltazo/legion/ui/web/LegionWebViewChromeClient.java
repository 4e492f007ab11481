/*
 * WebChromeClient that answers the WebView's file-input requests by starting a picture picker or a
 * video capture. It also receives the matching activity results. The host activity must forward
 * its onActivityResult here, because this client owns the two supporters that started the
 * requests.
 */
package com.daltazo.legion.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.daltazo.legion.ui.web.media.PictureSupporter;
import com.daltazo.legion.ui.web.media.VideoSupporter;

class LegionWebViewChromeClient extends WebChromeClient {

    private Activity activity;
    private WebView wvWebView;

    VideoSupporter videoSupporter = new VideoSupporter();
    PictureSupporter pictureSupporter = new PictureSupporter();

    public LegionWebViewChromeClient(Activity activity, WebView wvWebView) {
        this.activity = activity;
        this.wvWebView = wvWebView;
    }


    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        doAction(uploadMsg, null);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        doAction(uploadMsg, acceptType);
    }

    /**
     * The capture hint is ignored; only the accept type decides the action.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        doAction(uploadMsg, acceptType);
    }

    // No accept type or an image type picks a picture; a video type records a video.
    private void doAction(ValueCallback<Uri> uploadMsg, String acceptType) {
        if (TextUtils.isEmpty(acceptType) || acceptType.contains("image")) {
            pictureSupporter.choosePicture(activity, wvWebView, uploadMsg);
        } else if (acceptType.contains("video")) {
            videoSupporter.takeVideo(uploadMsg, activity);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        videoSupporter.onResult(requestCode, resultCode, data);
        pictureSupporter.onResult(requestCode, resultCode, data);
    }
}
