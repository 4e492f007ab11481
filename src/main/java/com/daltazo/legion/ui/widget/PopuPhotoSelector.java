/*
 * Shows a bottom popup whose camera and gallery buttons launch an image source through the host
 * activity, then crops the image that comes back. The host must pass its activity results to
 * doCrop, which resolves the image URI and starts a square crop of at most 100 by 100 pixels into
 * the app's external pictures folder. The photoUri field links the two steps: takePhoto sets it
 * before the camera starts, and getPhotoUri reads or replaces it once a result arrives.
 */
package com.daltazo.legion.ui.widget;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.daltazo.legion.R;
import com.daltazo.widget.popuwindow.BottomPopupWindow;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PopuPhotoSelector extends BottomPopupWindow {
	private Activity activity;
	private Uri photoUri;
	private boolean mAutoDismiss = true;

	/**
	 * Request codes for the host activity; a host using 2 or 3 for its own requests would have
	 * those results handled as photo results.
	 */
	private static final int SELECT_PIC_BY_PICK_PHOTO = 2;
	private static final int SELECT_PIC_BY_TAKE_PHOTO = 3;

	public PopuPhotoSelector(Activity context, View contentView, View parent) {
		super(context, parent, contentView);
		this.activity = context;

		PhotoImageChoseListener listener = new PhotoImageChoseListener();
		contentView.findViewById(R.id.bt_camera).setOnClickListener(listener);
		contentView.findViewById(R.id.bt_picture).setOnClickListener(listener);
		contentView.findViewById(R.id.bt_cancel).setOnClickListener(listener);
	}

	/**
	 * The inflated layout must contain bt_camera, bt_picture and bt_cancel, because the
	 * constructor sets a listener on each of them.
	 */
	public static PopuPhotoSelector getInstance(Activity context, View view) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.popu_portrait, null);
		return new PopuPhotoSelector(context, contentView, view);
	}

	private void takePhoto() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// An empty media row is inserted first so the camera has a content URI to write into;
			// the camera's result intent is not read for the image.
			ContentValues values = new ContentValues();
			photoUri = this.activity.getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			activity.startActivityForResult(intent, SELECT_PIC_BY_TAKE_PHOTO);
		} else {
			Toast.makeText(this.activity, "内存卡不存在", Toast.LENGTH_LONG).show();
		}
	}

	private void pickPhoto() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		activity.startActivityForResult(
				intent,
				SELECT_PIC_BY_PICK_PHOTO );
	}

	/**
	 * Only the two request codes started here are handled; any other code is ignored, so the host
	 * can pass every result through. A cancelled camera's empty row is removed and nothing is
	 * cropped.
	 */
	public void doCrop(int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK) {
			if (requestCode == SELECT_PIC_BY_TAKE_PHOTO && photoUri != null) {
				activity.getContentResolver().delete(photoUri, null, null);
				photoUri = null;
			}
			return;
		}
		switch (requestCode) {
		case SELECT_PIC_BY_PICK_PHOTO:
			doPhoto(requestCode, data);
			break;
		case SELECT_PIC_BY_TAKE_PHOTO:
			doPhoto(requestCode, data);
			break;
		default:
			break;
		}
	}

	private void doPhoto(int requestCode, Intent data) {
		Uri uri = getPhotoUri(requestCode, data);
		if (uri != null) {
			startCrop(uri);
		}
	}

	public Uri getPhotoUri(int requestCode, Intent data) {
		// Camera results use the URI saved by takePhoto. For a gallery result, a null intent falls
		// back to the last saved URI; otherwise the picked URI replaces it, and a null pick
		// returns null so doPhoto starts no crop.
		if (requestCode != SELECT_PIC_BY_PICK_PHOTO) {
			return photoUri;
		}

		if (data == null) {
			return photoUri;
		}

		photoUri = data.getData();
		if (photoUri == null) {
			return null;
		}

		return photoUri;
	}

	private void startCrop(Uri uri) {
		File file = getOutputMediaFile();
		Crop crop = new Crop(uri).asSquare().withMaxSize(100, 100)
				.output(Uri.fromFile(file));
		crop.start(this.activity);
	}

	private File getOutputMediaFile() {
		// Names have one-second resolution, so two crops started in the same second target the
		// same file.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		return new File(this.activity
				.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_"
				+ timeStamp + ".png");
	}

	class PhotoImageChoseListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.bt_camera:
				takePhoto();
				if (mAutoDismiss)
					dismiss();
				break;
			case R.id.bt_picture:
				pickPhoto();
				if (mAutoDismiss)
					dismiss();
				break;
			case R.id.bt_cancel:
				dismiss();
				break;
			}
		}
	}

	public void setAutoDismiss(boolean autodismiss) {
		mAutoDismiss = autodismiss;
	}

}
