/*
 * Loads an image URL into an ImageView with Picasso, resized to fit the view and drawn with
 * rounded corners, no border and no oval clipping; the two-argument form uses a 30 dp radius.
 */
package com.daltazo.legion.ui.widget;

import android.text.TextUtils;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

public class PortraitShapeTransformer {
	public static final int DEFAULT_CORNER_RADIUS_DP = 30;

	public static void setPortrait(ImageView imageView, String portraitUrl) {
		setPortrait(imageView, portraitUrl, DEFAULT_CORNER_RADIUS_DP);
	}

	public static void setPortrait(ImageView imageView, String portraitUrl, float cornerRadius) {
		// A null or empty URL loads nothing, so the view keeps whatever image it already shows.
		if (!TextUtils.isEmpty(portraitUrl)) {
			RequestCreator requestCreator = Picasso.with(imageView.getContext())
					.load(portraitUrl);
			Transformation transformation = new RoundedTransformationBuilder().cornerRadiusDp(cornerRadius)
					.borderWidth(0).borderColor(android.R.color.transparent).oval(false).build();
			requestCreator.fit().transform(transformation).into(imageView);
		}
	}

}
