/*
 * Shows the forum screen as swipeable pages with matching tabs. onCreate sets the layout, binds
 * the tab layout and pager, and attaches a ForumPagerAdapter. It then links the two both ways:
 * page swipes update the selected tab, and selecting a tab moves the pager.
 */
package com.daltazo.legion.ui.forum;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.ViewPager;

public class ForumPostActivity extends LegionActivity {

    @Bind(R.id.sliding_tabs_layout)
    TabLayout slidingTabsLayout;
    @Bind(R.id.vp_pages)
    ViewPager vpPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_post);
        ButterKnife.bind(this);
        vpPages.setAdapter(new ForumPagerAdapter(this));
        vpPages.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(slidingTabsLayout));
        // Tabs are built from the adapter's page titles, so the adapter must be set before this
        // call.
        slidingTabsLayout.setTabsFromPagerAdapter(vpPages.getAdapter());
        slidingTabsLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpPages.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        setTitle("讨论区");
    }
}
