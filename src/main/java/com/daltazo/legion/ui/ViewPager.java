package com.daltazo.legion.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The support library's ViewPager under the name the screens' layouts and binders use.
 */
public class ViewPager extends android.support.v4.view.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
