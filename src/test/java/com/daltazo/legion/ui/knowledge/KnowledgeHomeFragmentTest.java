/*
 * Checks that the knowledge tab of the home screen follows what the server says about the user's
 * followed fields. A signed-in user who follows four fields gets a pager with three field pages
 * and then the hint page. A user whose token the server has deleted gets no pager adapter and is
 * sent to the login screen. Each test registers its own user, so one test's follows and token
 * never reach the other.
 */
package com.daltazo.legion.ui.knowledge;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.legion.forum.ForumFieldResult;
import com.daltazo.legion.support.Frames;
import com.daltazo.legion.support.NewUser;
import com.daltazo.legion.support.StubServer;
import com.daltazo.legion.ui.MainActivity;
import com.daltazo.legion.ui.user.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tab 0 of the home screen: a page for each of the (at most three) fields the server gives, then
 * the hint page.
 */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeHomeFragmentTest {

    @Before
    public void server() throws Exception {
        StubServer.ensureStarted();
    }

    /**
     * Runs the home activity through its full setup and lets pending work finish before reading
     * the pager, because callers read its adapter right away and it must already hold the server's
     * answer.
     */
    private static ViewPager homePager() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Frames.settle();
        return (ViewPager) home.findViewById(R.id.forum_follow_home_pager);
    }

    @Test
    public void fourFollowedFieldsGiveTheNewestThreePagesAndTheHint() throws Exception {
        // Follows field ids 1 to 4 before signing in, so the home screen sees all four follows on
        // its first load.
        NewUser user = NewUser.register("pages");
        for (int field = 1; field <= 4; field++) {
            user.call("POST", "/legion/forum_follow", "fid=" + field);
        }
        user.signIn();
        FragmentPagerAdapter pages = (FragmentPagerAdapter) homePager().getAdapter();
        // Four followed fields still give only four pages: three field pages plus the hint, not
        // four plus the hint.
        assertEquals(4, pages.getCount());
        String[] titles = {"分批建仓", "国企改革", "高ROE白马股"};
        for (int page = 0; page < titles.length; page++) {
            // Each field page carries its field as a serializable argument under this key, so
            // reading it back shows which field sits at which position and in what order.
            ForumFieldResult field = (ForumFieldResult) pages.getItem(page).getArguments()
                    .getSerializable(KnowledgeHomeFragment.FORUM_FIELD_RESULT);
            assertEquals(titles[page], field.getTitle());
        }
        // The hint page is always last, here at position 3, right after the three field pages.
        assertTrue(pages.getItem(3) instanceof KnowledgeHintFragment);
    }

    /** What a launch without a login shows behind the login screen: the server refuses the fields. */
    @Test
    public void anEndedSessionLeavesTheTabEmptyAndOpensLogin() throws Exception {
        NewUser user = NewUser.register("ended");
        user.signIn();
        // The token is deleted on the server after signing in, so the app still holds a token that
        // the server now refuses.
        NewUser.http("DELETE", "/legion/token", user.userToken, null);
        // A null adapter shows the pager was never filled once the fields request failed.
        assertNull(homePager().getAdapter());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
