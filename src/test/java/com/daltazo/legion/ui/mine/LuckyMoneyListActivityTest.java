/*
 * Covers the new user's gift end to end. Login hands the home screen an offer, and the offer can
 * be opened only once. The lucky money list shows the gift's row and the wallet total. Each test
 * registers a fresh user through NewUser and reads the list by flattening each adapter row into
 * its texts. Opening happens through the home screen's dialog, and each step is followed by
 * Background.settle so server calls finish before checking.
 */
package com.daltazo.legion.ui.mine;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.daltazo.legion.R;
import com.daltazo.legion.support.Background;
import com.daltazo.legion.support.NewUser;
import com.daltazo.legion.support.StubServer;
import com.daltazo.legion.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new user's gift (新手红包): offered after login, opened once, listed with the gift money.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckyMoneyListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        StubServer.ensureStarted();
    }

    /** The texts of each row the list's adapter makes, headers included. */
    static List<String> rows(ListView list) {
        // An empty list is returned when the list has no adapter.
        List<String> rows = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        // A ListView with headers gives a header-wrapping adapter, so header positions are counted
        // here before the data rows.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            StringBuilder row = new StringBuilder();
            // Each row is built fresh with no view to recycle; its texts are joined with single
            // spaces and then trimmed.
            texts(adapter.getView(i, null, list), row);
            rows.add(row.toString().trim());
        }
        return rows;
    }

    private static void texts(View view, StringBuilder out) {
        // Any TextView subclass counts as text and is not searched further; other views that are
        // not groups add nothing.
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static LuckyMoneyListActivity openList() {
        LuckyMoneyListActivity list = Robolectric.buildActivity(LuckyMoneyListActivity.class).setup().get();
        Background.settle();
        return list;
    }

    /** The home screen offers the gift; "open" is tapped. */
    private static void openOffer(Intent home) {
        // A copy of the login's intent is used, so the extras carrying the offer reach the home
        // screen while the caller's intent stays unchanged.
        Robolectric.buildActivity(MainActivity.class, new Intent(home)).setup();
        Background.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be showing, which means the home screen reacted to the offer
        // extras.
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Background.settle();
    }

    @Test
    public void aNewUsersGiftShowsInTheLuckyMoneyList() throws Exception {
        NewUser.register("gift").logIn();
        LuckyMoneyListActivity list = openList();
        String rows = rows(list.xlvLuckMoney).toString();
        // The whole row list is the assertion message, so a failure shows every row.
        assertTrue(rows, rows.contains("新手红包 有效期至："));
        assertTrue(rows, rows.contains("8.88 牛币"));
        assertTrue(rows, rows.contains("邀请好友注册"));
        // The gift is listed but not yet opened, so the wallet still shows zero.
        assertEquals("0.00牛币", list.tvLuckMoney.getText().toString());
    }

    @Test
    public void openingTheOfferedGiftPutsItsMoneyInTheWallet() throws Exception {
        Intent home = NewUser.register("open").logIn();
        // Login puts the gift amount of 8.88 into the intent, compared here within 0.001 because
        // it is a double.
        assertEquals(8.88, home.getDoubleExtra("luckMoneyAmount", 0), 0.001);
        openOffer(home);
        assertEquals(app.getString(R.string.luck_money_opened), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(app).getNextStartedActivity();
        // After opening, the home screen moves on to the lucky money list.
        assertEquals(LuckyMoneyListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("8.88牛币", openList().tvLuckMoney.getText().toString());
    }

    @Test
    public void aGiftOpensOnlyOnce() throws Exception {
        Intent home = NewUser.register("twice").logIn();
        openOffer(home);
        // the same offer again, e.g. the home screen of a second login made before opening
        openOffer(home);
        assertEquals("没有可以打开的红包", ShadowToast.getTextOfLatestToast());
        assertEquals("8.88牛币", openList().tvLuckMoney.getText().toString());
    }
}
