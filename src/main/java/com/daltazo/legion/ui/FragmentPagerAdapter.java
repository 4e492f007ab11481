package com.daltazo.legion.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * The support library's FragmentPagerAdapter built straight from the screen that shows it: the
 * pages are kept by that activity's support fragment manager.
 */
public abstract class FragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    public FragmentPagerAdapter(AppCompatActivity activity) {
        super(activity.getSupportFragmentManager());
    }
}
