/*
 * Stand-in for MPAndroidChart (PhilJay, the old 1.x API), which Maven Central does not serve:
 * only the members this app calls, holding the data it is given and drawing it plainly.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;

/**
 * Maps values to pixels: value-to-pixel scaling, then the touch matrix (zoom and drag), then the
 * offset of the content area.
 */
public class Transformer {

    private final Matrix mMatrixValueToPx = new Matrix();
    private final Matrix mMatrixTouch = new Matrix();
    private final Matrix mMatrixOffset = new Matrix();

    /**
     * Sets up the value scaling: x from xChartMin over deltaX, y from yChartMin over deltaY, into
     * a content area of the given size (y grows upwards, so pixels go negative).
     */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float yChartMin, float deltaY,
                                     float contentWidth, float contentHeight) {
        float scaleX = deltaX == 0f ? 1f : contentWidth / deltaX;
        float scaleY = deltaY == 0f ? 1f : contentHeight / deltaY;
        mMatrixValueToPx.reset();
        mMatrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        mMatrixValueToPx.postScale(scaleX, -scaleY);
    }

    /**
     * Moves the origin to the bottom-left corner of the content area.
     */
    public void prepareMatrixOffset(float offsetLeft, float contentBottom) {
        mMatrixOffset.reset();
        mMatrixOffset.postTranslate(offsetLeft, contentBottom);
    }

    /**
     * Turns (x, y) value pairs into pixel pairs, in place.
     */
    public void pointValuesToPixel(float[] pts) {
        mMatrixValueToPx.mapPoints(pts);
        mMatrixTouch.mapPoints(pts);
        mMatrixOffset.mapPoints(pts);
    }

    /**
     * Turns pixel pairs back into (x, y) value pairs, in place.
     */
    public void pixelsToValue(float[] pixels) {
        Matrix tmp = new Matrix();
        mMatrixOffset.invert(tmp);
        tmp.mapPoints(pixels);
        mMatrixTouch.invert(tmp);
        tmp.mapPoints(pixels);
        mMatrixValueToPx.invert(tmp);
        tmp.mapPoints(pixels);
    }

    /**
     * The zoom and drag matrix; who changes it should call the chart's refreshTouch or
     * invalidate.
     */
    public Matrix getTouchMatrix() {
        return mMatrixTouch;
    }

    public Matrix getValueMatrix() {
        return mMatrixValueToPx;
    }

    public Matrix getOffsetMatrix() {
        return mMatrixOffset;
    }
}
