package com.daltazo.legion.ui.forum;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Adapter;
import android.widget.TextView;

import com.daltazo.legion.support.Frames;
import com.daltazo.legion.support.NewUser;
import com.daltazo.legion.support.StubServer;
import com.github.johnpersano.supertoasts.SuperToast;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

/**
 * Helpers of the forum, lesson, dynamic and web tests: a new user signed in, the rows of a list as
 * the user reads them, the last toast of a screen.
 */
public final class ForumScreens {

    private ForumScreens() {
    }

    /** A new user, registered on the stand-in and signed in on the app. */
    public static NewUser signIn() throws Exception {
        StubServer.ensureStarted();
        NewUser.clicksEnabled();
        NewUser user = NewUser.register("论坛");
        user.signIn();
        return user;
    }

    /** Starts the screen with the intent (checked to name it) and lets its first loads finish. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Frames.settle();
        return activity;
    }

    /** Pulls the list up as far as it goes: its footer's tap loads the next page. */
    public static void loadMore(View root, int listId) {
        ReflectionHelpers.<View>getField(root.findViewById(listId), "mFooterView").performClick();
        Frames.settle();
    }

    /** The row of the list whose view textId shows text, or null. */
    public static View row(View root, int listId, int textId, String text) {
        AdapterView<?> list = (AdapterView<?>) root.findViewById(listId);
        Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            View view = row == null ? null : row.findViewById(textId);
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
                return row;
            }
        }
        return null;
    }

    /** The texts of view textId in the rows of the list, each followed by '|'. */
    public static String column(View root, int listId, int textId) {
        AdapterView<?> list = (AdapterView<?>) root.findViewById(listId);
        Adapter adapter = list.getAdapter();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            View view = row == null ? null : row.findViewById(textId);
            if (view instanceof TextView) {
                texts.append(((TextView) view).getText()).append('|');
            }
        }
        return texts.toString();
    }

    /** Shows the fragment, under that tag, in a plain activity. */
    public static <F extends Fragment> F host(F fragment, String tag) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, tag).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        Frames.settle();
        return fragment;
    }

    /** The text of the last toast the LegionActivity or LegionFragment showed, or null. */
    public static String toast(Object screen) {
        SuperToast toast = ReflectionHelpers.getField(screen, "toast");
        return toast == null ? null : toast.getText().toString();
    }
}
