/*
 * Supplies the two pages of the forum screen: position 0 is a web view page and position 1 is the
 * post list, and each is titled from a string resource. The resources are taken from the activity
 * when the adapter is built.
 */
package com.daltazo.legion.ui.forum;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.FragmentPagerAdapter;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.web.LegionWebViewFragment;

public class ForumPagerAdapter extends FragmentPagerAdapter {
    private final Resources resources;

    public ForumPagerAdapter(AppCompatActivity activity) {
        super(activity);
        this.resources = activity.getResources();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 return null; getCount reports 2, so only those two
        // positions are expected.
        LegionFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new LegionWebViewFragment();
                break;
            case 1:
                fragment = new ForumPostListFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles use the same positions as getItem, so each tab label matches its page.
        String title = null;
        switch (position){
            case 0:
                title = resources.getString(R.string.forum_table_first);
                break;
            case 1:
                title = resources.getString(R.string.forum_table_second);
                break;
        }
        return title;
    }
}
