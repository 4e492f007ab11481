/*
 * Lets a web page's file chooser pick an image through a photo selector popup and sends the chosen
 * URI back to the page. choosePicture stores the page's callback and opens the popup. The host
 * activity must pass its activity results to onResult, which asks the popup to turn the result
 * into a URI. The stored callback is shared by the popup's dismiss listener and onResult, so
 * whichever answers it decides what the page receives.
 */
package com.daltazo.legion.ui.web.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.daltazo.legion.ui.widget.PopuPhotoSelector;

/**
 * 网页选择文件时，通过照片选择弹窗选取图片并回传给 WebView。
 */

public class PictureSupporter {
    /**
     * Created on the first choosePicture call and reused by every later call, so onResult depends
     * on choosePicture having run at least once.
     */
    private PopuPhotoSelector popuPhotoSelector;
    private ValueCallback<Uri> mUploadMessage;



    public void choosePicture(Activity activiy, WebView wvWebView, ValueCallback<Uri> uploadMsg){
        // Replaces any earlier callback without answering it.
        mUploadMessage = uploadMsg;
        if (popuPhotoSelector == null) {
            popuPhotoSelector = PopuPhotoSelector.getInstance(activiy,wvWebView);
            popuPhotoSelector.setAutoDismiss(false);
        }
        // The listener is set again on every call. If the callback is still pending when the popup
        // closes, the page is sent null, which a WebView file chooser treats as a cancelled
        // choice.
        popuPhotoSelector.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (mUploadMessage!= null) {
                    mUploadMessage.onReceiveValue(null);
                }
            }
        });
        popuPhotoSelector.update();
    }
    public void onResult(int requestCode, int resultCode, Intent data){
        if (resultCode == Activity.RESULT_OK){
            Uri result = popuPhotoSelector.getPhotoUri(requestCode, data);
            // Returning here skips the dismiss below, so the popup stays open when no URI could be
            // produced.
            if (result == null || mUploadMessage == null){
                return;
            }
            mUploadMessage.onReceiveValue(result);
            // Clearing the callback means the dismiss that follows finds it null and does not send
            // the page a second value.
            mUploadMessage = null;
        } else {
            // A cancelled camera's empty row is removed; nothing is cropped.
            popuPhotoSelector.doCrop(requestCode, resultCode, data);
        }
        if (popuPhotoSelector.isShowing()){
            popuPhotoSelector.dismiss();
        }
    }
}
