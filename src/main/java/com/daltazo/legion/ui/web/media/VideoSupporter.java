/*
 * Records a video with the system capture app for a web page upload and returns the clip's URI
 * through the stored callback. takeVideo launches the capture with request code 112 from the given
 * activity. The activity must pass its results to onResult, which ignores every other request
 * code.
 */
package com.daltazo.legion.ui.web.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.ValueCallback;

public class VideoSupporter {
    private final static int SELECT_VIDEO_BY_TAKE_VIDEO = 112;

    private ValueCallback<Uri> mUploadMessage;

    public static int getSelectVideoByTakeVideo() {
        return SELECT_VIDEO_BY_TAKE_VIDEO;
    }

    public void takeVideo(ValueCallback<Uri> uploadMsg, Activity context){
        mUploadMessage = uploadMsg;
        // Capture starts only when external storage is mounted. Otherwise nothing is launched and
        // the callback stays stored without an answer.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            context.startActivityForResult(intent, SELECT_VIDEO_BY_TAKE_VIDEO);
        }

    }
    public void onResult(int requestCode, int resutlCode, Intent intent){
        if (requestCode == getSelectVideoByTakeVideo()){
            // 0 is the value of Activity.RESULT_CANCELED, so a cancelled recording sends null and
            // the page stops waiting.
            if (resutlCode == 0) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            if (resutlCode == Activity.RESULT_OK) {
                // The intent's data holds the URI of the recorded clip.
                Uri result = intent.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }
}
