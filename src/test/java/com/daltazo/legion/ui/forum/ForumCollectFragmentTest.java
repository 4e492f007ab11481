/*
 * Checks that a newly registered user, who follows no knowledge field, sees the empty-state block
 * instead of the list on the home screen's followed-fields tab. It also checks that the block's
 * button starts KnowledgeExploreActivity. The user is signed in before MainActivity is built, so
 * the tab loads for that user.
 */
package com.daltazo.legion.ui.forum;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import com.daltazo.legion.R;
import com.daltazo.legion.support.Frames;
import com.daltazo.legion.support.NewUser;
import com.daltazo.legion.support.StubServer;
import com.daltazo.legion.ui.MainActivity;
import com.daltazo.legion.ui.MainTableBar;
import com.daltazo.legion.ui.knowledge.KnowledgeExploreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tab 1 of the home screen, the followed knowledge fields, for a user who follows none.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumCollectFragmentTest {

    @Test
    public void withNoFollowedFieldTheTabOffersToExploreTheLessons() throws Exception {
        StubServer.ensureStarted();
        NewUser.register("none").signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) home.findViewById(R.id.rg_tab_parent)).getChildAt(MainTableBar.TAB_FORUM_FOLLOW).performClick();
        // Lets the tab's load finish before visibility is checked.
        Frames.settle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_no_collection).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.pull_refresh_container).getVisibility());

        home.findViewById(R.id.btn_explore_knowledge).performClick();
        // Only the class name of the started intent is checked; the explore screen is never built.
        Intent explore = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KnowledgeExploreActivity.class.getName(), explore.getComponent().getClassName());
    }
}
