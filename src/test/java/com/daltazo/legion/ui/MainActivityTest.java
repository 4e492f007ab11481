/*
 * Drives MainActivity under Robolectric against the stub server. Users are registered and signed
 * in before the activity is built. Frames.settle runs after each build, click or new intent, so
 * fragment changes and server answers have landed before checks. shownTab ties the visible
 * fragment, its tag and the checked radio button together, and texts flattens shown text views so
 * tab content can be matched as one pipe-separated string.
 */
package com.daltazo.legion.ui;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daltazo.legion.R;
import com.daltazo.legion.support.Frames;
import com.daltazo.legion.support.NewUser;
import com.daltazo.legion.support.StubServer;
import com.daltazo.legion.ui.forum.ForumCollectFragment;
import com.daltazo.legion.ui.knowledge.KnowledgeHomeFragment;
import com.daltazo.legion.ui.mine.MyFavouriteStockFragment;
import com.daltazo.legion.ui.mine.MyHomeFragment;
import com.daltazo.legion.ui.user.LoginActivity;
import com.github.johnpersano.supertoasts.SuperToast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen: its four tabs, the tab intents, the double back press and the login redirect.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * TAGS and FRAGMENTS are parallel arrays indexed by tab position, which is also the child
     * index of the radio button in rg_tab_parent.
     */
    private static final String[] TAGS = {MainTableBar.MAIN_KNOWLEDGE_TAG, MainTableBar.MAIN_FORUM_FOLLOW_TAG,
            MainTableBar.MAIN_FAVOURITE_TAG, MainTableBar.MAIN_MINE_TAG};
    private static final Class<?>[] FRAGMENTS = {KnowledgeHomeFragment.class, ForumCollectFragment.class,
            MyFavouriteStockFragment.class, MyHomeFragment.class};

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        StubServer.ensureStarted();
    }

    private ActivityController<MainActivity> signedInHome() throws Exception {
        NewUser.register("main").signIn();
        return home();
    }

    private static ActivityController<MainActivity> home() {
        // setup takes the activity through create, start, resume and visible; settling afterwards
        // lets its first calls be answered.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Frames.settle();
        return controller;
    }

    /** The texts shown in the view and its children. */
    static String texts(View view) {
        // Depth-first, parent before children: each shown TextView adds its text followed by '|'.
        // Views hidden themselves or through an ancestor add nothing, so shown texts A and B in a
        // layout give "A|B|".
        StringBuilder texts = new StringBuilder();
        if (view.isShown() && view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The one tab whose fragment is visible, checking that its radio button is the checked one. */
    private static int shownTab(MainActivity main) {
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.rg_tab_parent);
        // Stays -1 until a visible fragment is found. A second visible one fails with "two tabs
        // shown". With none at all, the radio-button check below throws.
        int shown = -1;
        for (int tab = 0; tab < TAGS.length; tab++) {
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(TAGS[tab]);
            if (fragment != null && fragment.isVisible()) {
                assertEquals("two tabs shown", -1, shown);
                assertTrue(FRAGMENTS[tab].isInstance(fragment));
                shown = tab;
            }
        }
        assertTrue(((RadioButton) tabs.getChildAt(shown)).isChecked());
        return shown;
    }

    @Test
    public void eachTabShowsItsFragmentWithTheUsersDataAndLaterTheSameOne() throws Exception {
        NewUser user = NewUser.register("main");
        user.call("POST", "/legion/forum_follow", "fid=3");
        user.call("POST", "/legion/securities_favourite", "securityId=sh600519");
        user.signIn();
        MainActivity main = home().get();
        // data[i] must appear as a whole shown text on tab i. Tabs 1, 2 and 3 show what the user
        // followed, favourited and is named, all set up on the server before sign-in.
        String[] data = {"国企改革", "国企改革", "贵州茅台", user.userName};
        assertEquals(0, shownTab(main));
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.rg_tab_parent);
        // Visits every other tab once and ends back on tab 0, so each tab is reached by a click.
        for (int tab : new int[]{1, 2, 3, 0}) {
            tabs.getChildAt(tab).performClick();
            Frames.settle();
            assertEquals(tab, shownTab(main));
            String shown = texts(main.findViewById(R.id.fl_content));
            // Appending '|' makes the match a whole text view's text, not part of a longer one.
            assertTrue(tab + ": " + shown, shown.contains(data[tab] + "|"));
        }
        // Clicking tab 1 again must reuse the fragment created on its first visit rather than add
        // a new one.
        Fragment forum = main.getSupportFragmentManager().findFragmentByTag(MainTableBar.MAIN_FORUM_FOLLOW_TAG);
        tabs.getChildAt(1).performClick();
        Frames.settle();
        assertSame(forum, main.getSupportFragmentManager().findFragmentByTag(MainTableBar.MAIN_FORUM_FOLLOW_TAG));
        assertEquals(1, shownTab(main));
    }

    @Test
    public void favouriteAndKnowledgeIntentsSelectTheirTabsAndTradeKeepsTheTab() throws Exception {
        ActivityController<MainActivity> controller = signedInHome();
        MainTabbarIndicator indicator = controller.get().mainTabbarIndicator;

        // Each indicator call starts MainActivity with a tab intent; passing that intent to
        // newIntent delivers it to the running activity as onNewIntent.
        indicator.toMyFavoriteStockHome();
        controller.newIntent(shadowOf(app).getNextStartedActivity());
        Frames.settle();
        assertEquals(2, shownTab(controller.get()));

        // The trade intent leaves the favourite tab (2) selected.
        indicator.toTradingHome();
        controller.newIntent(shadowOf(app).getNextStartedActivity());
        Frames.settle();
        assertEquals(2, shownTab(controller.get()));

        indicator.toKnowledgeHome();
        controller.newIntent(shadowOf(app).getNextStartedActivity());
        Frames.settle();
        assertEquals(0, shownTab(controller.get()));
    }

    private static void pressBack(MainActivity main) {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static String toast(LegionActivity screen) {
        // Reads the activity's last SuperToast from its private field toast; null means none has
        // been shown.
        SuperToast toast = ReflectionHelpers.getField(screen, "toast");
        return toast == null ? null : toast.getText().toString();
    }

    @Test
    public void secondBackWithinMaxDelayExitsAndALaterOneOnlyToasts() throws Exception {
        MainActivity main = signedInHome().get();
        // Drops the activities started while the home screen loaded, so later
        // getNextStartedActivity calls see only what back presses start.
        shadowOf(app).clearNextStartedActivities();

        pressBack(main);
        assertEquals(main.getString(R.string.exit_system), toast(main));
        // The screen reads the wall clock.
        Thread.sleep(MainActivity.MAX_DELAY + 300);
        // Past MAX_DELAY this press counts as a first press again: the activity keeps running and
        // starts nothing.
        pressBack(main);
        assertFalse(main.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // This press comes straight after the previous one, within MAX_DELAY, so the activity
        // finishes and starts SplashActivity.
        pressBack(main);
        assertTrue(main.isFinishing());
        // The splash screen, asked to exit, ends at once and opens nothing.
        Intent exit = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(SplashActivity.class, exit).setup().get().isFinishing());
        // Settling runs any delayed work of the splash screen, which must start nothing.
        Frames.settle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void onlyAUserNeitherSignedInNorVisitorIsSentToLogin() throws Exception {
        // No user is signed in before this build.
        Robolectric.buildActivity(MainActivity.class).setup();
        Frames.settle();
        // Login, and again from the knowledge tab's call, which the server refuses without a session.
        Intent login = null;
        // Drains every started activity; all must be LoginActivity, and the last one is kept to
        // build the login screen.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
            login = started;
        }
        assertNotNull(login);

        // 随便看看 on the login screen makes a visitor and opens the home screen again.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        screen.findViewById(R.id.tv_have_a_look).performClick();
        Frames.settle();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Built again as a visitor, the home screen must start nothing, login included.
        Robolectric.buildActivity(MainActivity.class, home).setup();
        Frames.settle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
