/*
 * Tests the favourites and mine tabs of the home screen. The helper show builds one home activity
 * per test the first time it is called and reuses it, then clicks the radio button for the given
 * tab and settles. Login state must be set before the first show, because that call creates the
 * activity. The favourites test adds a stock on the server while another tab is shown, then
 * returns to check that the list has reloaded. The visitor test stores a visitor login in the
 * default preferences and checks the mine tab's visitor texts and where its lucky money entry
 * leads.
 */
package com.daltazo.legion.ui.mine;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.apis.legion.account.TokenResult;
import com.daltazo.legion.http.apis.legion.favourite.StockFavouriteResult;
import com.daltazo.legion.support.Frames;
import com.daltazo.legion.support.NewUser;
import com.daltazo.legion.support.StubServer;
import com.daltazo.legion.ui.MainActivity;
import com.daltazo.legion.ui.MainTableBar;
import com.daltazo.legion.ui.user.LoginActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tabs 2 (favourite securities) and 3 (mine) of the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabsTest {

    /**
     * Null until the first show call; kept for the rest of the test so every tab is checked on the
     * same activity.
     */
    private MainActivity home;

    @Before
    public void server() throws Exception {
        StubServer.ensureStarted();
    }

    private void show(int tab) {
        if (home == null) {
            home = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        ((RadioGroup) home.findViewById(R.id.rg_tab_parent)).getChildAt(tab).performClick();
        Frames.settle();
    }

    @Test
    public void emptyFavouritesSayItAndTheTabShowsANewOneWhenShownAgain() throws Exception {
        NewUser user = NewUser.register("fav");
        user.signIn();
        show(MainTableBar.TAB_FAVOURITE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_favourite_empty).getVisibility());

        // The favourite is added on the server directly, and the screen only shows it after a
        // reload.
        user.call("POST", "/legion/securities_favourite", "securityId=sh600519");
        show(MainTableBar.TAB_MINE);
        // Switching away and back makes the tab load again; the check below shows it picked up the
        // new favourite.
        show(MainTableBar.TAB_FAVOURITE);
        assertEquals(View.GONE, home.findViewById(R.id.tv_favourite_empty).getVisibility());
        ListView list = (ListView) home.findViewById(R.id.xlv_list);
        // the list's own header and the column heads come first
        StockFavouriteResult row = (StockFavouriteResult) list.getAdapter().getItem(2);
        assertEquals("贵州茅台", row.getName());
    }

    @Test
    public void aVisitorSeesTheVisitorHintAndARowSendsToLogin() throws Exception {
        // An empty serialNo is sent, and the response body is read straight into a TokenResult.
        TokenResult visitor = new Gson().fromJson(NewUser.http("POST", "/legion/visitUser", null, "serialNo="),
                TokenResult.class);
        // Stores the visitor login in the same default preferences the app reads, before the first
        // show builds the home activity.
        new AccountDataProvider(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
                .loginSuccess(visitor);
        show(MainTableBar.TAB_MINE);
        assertEquals(visitor.getUserName(), ((TextView) home.findViewById(R.id.tv_mine_user_name)).getText().toString());
        assertEquals(home.getString(R.string.mine_visitor_hint),
                ((TextView) home.findViewById(R.id.tv_mine_account)).getText().toString());
        // A visitor's gift money field stays empty.
        assertTrue(((TextView) home.findViewById(R.id.tv_mine_gift_money)).getText().toString().isEmpty());

        // Tapping the lucky money entry as a visitor starts the login screen instead.
        home.findViewById(R.id.mi_luck_money).performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
