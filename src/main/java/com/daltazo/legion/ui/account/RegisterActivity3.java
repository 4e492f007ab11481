/*
 * Screen for editing the account's nickname, description and portrait. onCreate fills the fields
 * from intent extras and loads the stored portrait. The end button runs doModify, which sends the
 * name, description and stored portrait to the server, saves them locally and opens MainActivity.
 * Tapping the portrait opens a camera/gallery popup; either result is cropped, then uploadFile
 * sends the image and calls doModify(false) to save the new portrait URL without leaving the
 * screen.
 */
package com.daltazo.legion.ui.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.daltazo.legion.LegionHttpOutboundGateway;
import com.daltazo.legion.PortraitHttpOutboundGateway;
import com.daltazo.legion.R;
import com.daltazo.legion.core.BottomPopupWindow;
import com.daltazo.legion.data.AccountDataProvider;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.MainActivity;
import com.daltazo.legion.ui.SessionIllegalAsyncTask;
import com.daltazo.legion.ui.common.LegionProgress;
import com.daltazo.legion.util.Ln;
import com.daltazo.legion.util.SafeAsyncTask;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import retrofit.mime.TypedFile;

public class RegisterActivity3 extends LegionActivity {
    /**
     * Request codes that tell the picker results apart in onActivityResult; crop results use
     * Crop.REQUEST_CROP instead.
     */
    private static final int IMAGE_REQUEST_CODE = 0x0002;
    private static final int CAMERA_REQUEST_CODE = 0x0003;
    @InjectView(R.id.et_nick_name)
    EditText mEtNickName;
    @InjectView(R.id.et_description)
    EditText mEtDescription;
    @InjectView(R.id.iv_portrait)
    ImageView ivPortrait;

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    @Inject
    PortraitHttpOutboundGateway portraitHttpOutboundGateway;

    @Inject
    AccountDataProvider accountDataProvider;

    private BottomPopupWindow popupWindow;

    /**
     * Where the camera writes its photo; it is saved in the instance state so the
     * CAMERA_REQUEST_CODE result can still find it if the activity is recreated.
     */
    private File tempFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register3);
        setTitle(R.string.title_modify_info);
        // Restores the camera target path written by onSaveInstanceState under the same "tempFile"
        // key.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
        // The extra keys must match the caller's spelling exactly, including "nikeName".
        mEtNickName.setText(getIntent().getStringExtra("nikeName"));
        mEtDescription.setText(getIntent().getStringExtra("description"));
        // The placeholder icon shows until the stored portrait URL loads, or stays if loading
        // fails.
        Picasso.with(this).load(accountDataProvider.getPortrait()).placeholder(R.drawable.icon_portrait).into(ivPortrait);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @OnClick(R.id.btn_register_end)
    public void registerEnd() {
        doModify(true);
    }

    /**
     * toHome is true for the end button and false after a portrait upload, which saves but stays
     * on this screen.
     */
    private void doModify(final boolean toHome) {
        LegionProgress.show(getSupportFragmentManager());
        new SafeAsyncTask<Boolean>() {

            @Override
            public Boolean call() throws Exception {
                String nikeName = mEtNickName.getText().toString();
                String desc = mEtDescription.getText().toString();
                // Sends the portrait currently stored in accountDataProvider, so after an upload
                // the new URL goes out with the name and description.
                return legionHttpOutboundGateway.modifyAccount(accountDataProvider.getPortrait(), nikeName, desc);
            }

            @Override
            protected void onSuccess(Boolean tokenModel) throws Exception {
                super.onSuccess(tokenModel);
                // Local copies change only after the server call succeeds, and are read again from
                // the edit fields at that moment.
                accountDataProvider.updateName(mEtNickName.getText().toString());
                accountDataProvider.updateUserDescription(mEtDescription.getText().toString());
                if (toHome) {
                    toHome();
                }
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // Hides the progress dialog that doModify showed before starting the task.
                LegionProgress.hide(getSupportFragmentManager());
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                // Shows the failure message to the user; the local account data is left as it was.
                toast(e.getMessage());
            }
        }.execute();
    }

    @OnClick(R.id.iv_portrait)
    public void modifyPortrait(View v) {
        // The popup and its single listener are built once and reused; the same listener handles
        // all three buttons by view id.
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.popu_portrait, null);
            PhotoImageChoseListener listener = new PhotoImageChoseListener();
            view.findViewById(R.id.bt_camera).setOnClickListener(listener);
            view.findViewById(R.id.bt_picture).setOnClickListener(listener);
            view.findViewById(R.id.bt_cancel).setOnClickListener(listener);
            popupWindow = new BottomPopupWindow(getApplicationContext(), v, view);
        }

        popupWindow.update();
    }

    private void toHome() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and removes the
        // activities above it, including this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        // The three checks are independent. A camera or gallery result starts a crop, and the
        // later crop result triggers the upload.
        if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            // The cropped file's URI comes from the result's MediaStore.EXTRA_OUTPUT extra.
            Uri outputUri = result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try {
                uploadFile(outputUri);
            } catch (URISyntaxException e) {
                Ln.e(e);
            }
        }
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            // The camera app wrote to tempFile, which was set when the camera was launched or
            // restored in onCreate.
            startCrop(Uri.fromFile(tempFile));
        }
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri uri = result.getData();
            startCrop(uri);
        }

    }

    private void startCrop(Uri uri) {
        File file = getOutputMediaFile();
        // Crops to a square no larger than 100x100 and writes it to a new file in the app's
        // external pictures directory.
        Crop crop = new Crop(uri).asSquare().withMaxSize(100, 100).output(Uri.fromFile(file));
        crop.start(this);
    }


    /**
     * Create a File for saving an image
     */
    private File getOutputMediaFile() {

        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        // Names have one-second resolution, so two calls within the same second return the same
        // path.
        File mediaFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + timeStamp + ".png");


        return mediaFile;

    }

    class PhotoImageChoseListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The popup closes first for every button, including cancel.
            popupWindow.dismiss();

            switch (view.getId()) {
                case R.id.bt_camera:
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    // tempFile is set before launching, and EXTRA_OUTPUT makes the camera save the
                    // full photo there.
                    tempFile = getOutputMediaFile();

                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(tempFile));
                    startActivityForResult(intent, CAMERA_REQUEST_CODE);
                    break;
                case R.id.bt_picture:
                    Intent intent2 = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent2, IMAGE_REQUEST_CODE);
                    break;
                case R.id.bt_cancel:
                    // Cancel only closes the popup.
                    return;
            }

        }
    }

    public void uploadFile(final Uri outputUri) throws URISyntaxException {
        LegionProgress.show(getSupportFragmentManager(), R.string.progress_upload_portrait);
        new SessionIllegalAsyncTask<String>() {
            @Override
            public String call() throws Exception {
                // Turns the Android Uri into a java.net.URI to build a File; this relies on a
                // file: URI, which startCrop produces with Uri.fromFile.
                File mediaFile = new File(new URI(outputUri.toString()));
                TypedFile typedFile = new TypedFile("image/png", mediaFile);

                // Uploads the cropped image as image/png and keeps only the URL the server
                // returns.
                return portraitHttpOutboundGateway.uploadPhoto(typedFile).getUrl();
            }

            @Override
            protected void onSuccess(String s) throws Exception {
                super.onSuccess(s);
                // Shows the local cropped file right away, stores the server URL, then saves the
                // account with that URL through doModify(false).
                ivPortrait.setImageURI(outputUri);
                accountDataProvider.updatePortrait(s);
                doModify(false);
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // Hides the upload progress dialog; the doModify called from onSuccess shows its
                // own.
                LegionProgress.hide(getSupportFragmentManager());
            }

        }.execute();

    }
}
