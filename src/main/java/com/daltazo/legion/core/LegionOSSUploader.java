/*
 * Uploads a local picture through the injected portrait gateway and returns the address from the
 * server's reply. The gateway is filled in from the application's object graph on the first
 * upload. The file's MIME type comes from its extension.
 */
package com.daltazo.legion.core;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.daltazo.legion.LegionApplication;
import com.daltazo.legion.http.PortraitHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.account.UserPortraitResult;

import java.io.File;
import java.util.Locale;

import javax.inject.Inject;

import retrofit.mime.TypedFile;

/**
 * Puts a picture (the user's portrait) on the picture server: the file goes up as the multipart
 * part of PortraitHttpOutboundGateway, under its own file name, and the server answers the address
 * the picture can be loaded from.
 * <p>
 * The upload blocks, so it is called from a background task (e.g. a LegionAsyncTask's call()).
 */
public class LegionOSSUploader {

    private static final String DEFAULT_MIME_TYPE = "image/png";

    private final Context context;

    @Inject
    PortraitHttpOutboundGateway portraitHttpOutboundGateway;

    public LegionOSSUploader(Context context) {
        this.context = context;
    }

    /**
     * Uploads the file and returns the address the server gives it; throws what the gateway
     * throws (an IllegalArgumentException with the server's text for a refused file).
     */
    public String upload(File file) {
        // A missing path or a directory is refused before any request is made.
        if (file == null || !file.isFile()) {
            throw new IllegalArgumentException("找不到要上传的图片");
        }
        UserPortraitResult result = gateway().uploadPhoto(new TypedFile(mimeType(file), file));
        // A null reply gives null rather than an exception.
        return result == null ? null : result.getUrl();
    }

    /**
     * The gateway comes from the application's object graph, filled in on the first upload.
     */
    private synchronized PortraitHttpOutboundGateway gateway() {
        // synchronized keeps two concurrent first uploads from both injecting. The cast requires
        // the application context to be a LegionApplication.
        if (portraitHttpOutboundGateway == null) {
            ((LegionApplication) context.getApplicationContext()).inject(this);
        }
        return portraitHttpOutboundGateway;
    }

    /**
     * The MIME type of the file's extension; pictures without a known one go up as PNG, the
     * format the crop step writes.
     */
    private static String mimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = null;
        // The dot must be followed by something. "me.JPG" gives "jpg" and image/jpeg, while "me."
        // or "me" falls back to PNG.
        if (dot >= 0 && dot < name.length() - 1) {
            // Lower-cased because MimeTypeMap is keyed by lower-case extensions.
            String extension = name.substring(dot + 1).toLowerCase(Locale.US);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type == null ? DEFAULT_MIME_TYPE : type;
    }
}
