/*
 * Stand-in for MPAndroidChart (PhilJay, the old 1.x API), which Maven Central does not serve:
 * only the members this app calls, holding the data it is given and drawing it plainly.
 */
package com.github.mikephil.charting.utils;

/**
 * Turns a value into the text drawn for it.
 */
public interface ValueFormatter {

    String getFormattedValue(float value);
}
