/*
 * Drives the main screen's tab bar, a RadioGroup in MainActivity whose checked button decides
 * which of four fragments is visible in R.id.fl_content. The constructor injects dependencies,
 * selects the first tab, and only then registers itself as the check listener. Each switch hides
 * every fragment the manager holds, then adds the tab's fragment under its tag or shows the one
 * already added, so a tab's fragment is created once and reused.
 */
package com.daltazo.legion.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.UnReadMessageProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.thirdparty.dagger.Injector;
import com.daltazo.legion.ui.forum.ForumCollectFragment;
import com.daltazo.legion.ui.knowledge.KnowledgeHomeFragment;
import com.daltazo.legion.ui.mine.MyFavouriteStockFragment;
import com.daltazo.legion.ui.mine.MyHomeFragment;

import java.util.List;

import javax.inject.Inject;

public class MainTableBar implements RadioGroup.OnCheckedChangeListener {

	/**
	 * Tab indices are child positions inside the RadioGroup, because onCheckedChanged maps the
	 * checked button back through indexOfChild; reordering the buttons in the layout changes which
	 * fragment each opens.
	 */
	public static final int TAB_KNOWLEDGE = 0;
	public static final int TAB_FORUM_FOLLOW = 1;
	public static final int TAB_FAVOURITE = 2;
	public static final int TAB_MINE = 3;

	/**
	 * Tags used to find an already-added tab fragment; changing one makes showFragment add a fresh
	 * fragment instead.
	 */
	public static final String MAIN_KNOWLEDGE_TAG = "main_konwledge_tag";
	public static final String MAIN_FORUM_FOLLOW_TAG = "main_forum_follow_tag";
	public static final String MAIN_FAVOURITE_TAG = "main_favourite_tag";
	public static final String MAIN_MINE_TAG = "main_mine_tag";

	public static class DotEvent {
	}

	@Inject
	LegionHttpOutboundGateway legionHttpOutboundGateway;
	@Inject
	UnReadMessageProvider unReadMessageProvider;

	private final MainActivity mainActivity;
	private final FragmentManager fragmentManager;
	private RadioGroup group;

	public MainTableBar(MainActivity mainActivity) {
		Injector.inject(this);
		this.mainActivity = mainActivity;
		fragmentManager = mainActivity.getSupportFragmentManager();
		initSwitch(mainActivity);
	}

	private void initSwitch(MainActivity mainActivity) {
		group = (RadioGroup) mainActivity.findViewById(R.id.rg_tab_parent);
		// The listener is not registered yet, so checking the button here shows nothing;
		// switchDisplay below makes the first fragment appear.
		switchTab(TAB_KNOWLEDGE);
		switchDisplay(TAB_KNOWLEDGE);
		group.setOnCheckedChangeListener(this);
	}

	public void switchTab(int tabIndex) {
		RadioButton child = (RadioButton) group.getChildAt(tabIndex);
		// Re-checking the already-checked button raises no change event, so the display is
		// refreshed here; otherwise setChecked fires onCheckedChanged, which calls switchDisplay.
		if (child.isChecked())
			switchDisplay(tabIndex);
		child.setChecked(true);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		View child = group.findViewById(checkedId);
		int position = group.indexOfChild(child);
		switchDisplay(position);
	}

	private void switchDisplay(int position) {
		hideFragment();
		// A position outside 0 to 3 leaves every fragment hidden.
		switch (position) {
			case TAB_KNOWLEDGE:
				showFragment(MAIN_KNOWLEDGE_TAG, new KnowledgeHomeFragment());
				break;
			case TAB_FORUM_FOLLOW:
				showFragment(MAIN_FORUM_FOLLOW_TAG, new ForumCollectFragment());
				break;
			case TAB_FAVOURITE:
				showFragment(MAIN_FAVOURITE_TAG, new MyFavouriteStockFragment());
				break;
			case TAB_MINE:
				showFragment(MAIN_MINE_TAG, new MyHomeFragment());
				break;
		}
	}

	private void hideFragment() {
		List<Fragment> fragments = fragmentManager.getFragments();
		if (fragments != null) {
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			for (Fragment fragment : fragments) {
				if (fragment != null) {
					fragmentTransaction.hide(fragment);
				}
			}
			fragmentTransaction.commitAllowingStateLoss();
		}
	}

	private void showFragment(String tag, Fragment f) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		Fragment fragment = fragmentManager.findFragmentByTag(tag);
		// The fragment passed in is used only when none is registered under the tag; otherwise it
		// is dropped and the existing one is shown with its visible hint set.
		if (fragment == null) {
			fragment = f;
			transaction.add(R.id.fl_content, fragment, tag);
		} else {
			fragment.setUserVisibleHint(true);
			transaction.show(fragment);
		}
		transaction.commitAllowingStateLoss();
	}
}
