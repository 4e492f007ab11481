/*
 * Drives the favourites tab of the main screen against the stub server, as a freshly registered
 * and signed-in user. The setup opens the tab, and the helpers read or act on the one list view it
 * shows. addTwo goes through the stock search screen and hands its result back to the main
 * activity by hand. act and sortByPrice work on list rows and dialogs. Each step waits for
 * background work before the next assertion reads the adapter.
 */
package com.daltazo.legion.ui.mine;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.legion.favourite.StockFavouriteResult;
import com.daltazo.legion.support.Background;
import com.daltazo.legion.support.NewUser;
import com.daltazo.legion.support.StubServer;
import com.daltazo.legion.ui.MainActivity;
import com.daltazo.legion.ui.MainTableBar;
import com.daltazo.legion.ui.security.StockFilterActivity;
import com.daltazo.legion.ui.widget.NavigationBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The favourites tab: the stock search adds, a long press moves a favourite to the top or removes
 * it, the price head sorts.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFavouriteStockTest {

    private MainActivity main;
    /**
     * The favourites list. Its adapter also holds a non-favourite row carrying the price sort
     * head, so the helpers filter or search by row content instead of trusting positions.
     */
    private ListView list;

    @Before
    public void favouritesTab() throws Exception {
        StubServer.ensureStarted();
        // Registration and sign-in must come before the activity is built so the tab loads this
        // user's favourites, which start empty.
        NewUser.register("fav").signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_tab_parent)).getChildAt(MainTableBar.TAB_FAVOURITE).performClick();
        // Switching tabs starts a server load. Without settling, the list would still be empty or
        // stale.
        Background.settle();
        list = (ListView) main.findViewById(R.id.xlv_list);
    }

    /** The favourites shown, in order, by security id. */
    private List<String> favourites() {
        List<String> ids = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Skips rows that are not favourites, such as the one holding the price head, so the
            // result holds security ids only.
            if (adapter.getItem(i) instanceof StockFavouriteResult) {
                ids.add(((StockFavouriteResult) adapter.getItem(i)).getSecurityId());
            }
        }
        return ids;
    }

    /** Long-presses the favourite's row and picks the action (0 move to top, 1 remove). */
    private void act(String securityId, int action) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof StockFavouriteResult && ((StockFavouriteResult) item).getSecurityId().equals(securityId)) {
                // The view argument is null and the id zero. The listener only needs the position,
                // taken from the matching row.
                list.getOnItemLongClickListener().onItemLongClick(list, null, i, 0);
            }
        }
        // The long press shows a list dialog. Clicking its item at position action picks the
        // option, and settling lets the server change and reload finish.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(action);
        Background.settle();
    }

    /** Taps the price column head, which sorts on the server (high to low, then the other way). */
    private void sortByPrice() {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Builds each row's view to find the one containing the price head, since the head's
            // position in the adapter is not fixed.
            View head = list.getAdapter().getView(i, null, list).findViewById(R.id.tv_sort_price);
            if (head != null) {
                head.performClick();
                Background.settle();
                return;
            }
        }
    }

    /** "添加" opens the stock search, whose add buttons add the first two matches of "600". */
    private void addTwo() {
        ((NavigationBar) main.findViewById(R.id.nav_my_favorite_stock)).getbar().getMenu()
                .performIdentifierAction(R.id.m_add_favourite, 0);
        // The add menu starts the search for a result. That request is kept so its intent can both
        // build the search screen and route the result back.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        StockFilterActivity search = Robolectric.buildActivity(StockFilterActivity.class, request.intent).setup().get();
        ((EditText) search.findViewById(R.id.et_stock_symbol)).setText("600");
        Background.settle();
        ListView found = (ListView) search.findViewById(R.id.list_filter_stocks);
        for (int i = 0; i < 2; i++) {
            // Taps the add button of rows 0 and 1, settling after each so the two additions reach
            // the server in order.
            found.getAdapter().getView(i, null, found).findViewById(R.id.tv_add_favourite_stock).performClick();
            Background.settle();
        }
        search.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Robolectric does not deliver results between activities on its own. The back key sets
        // the search screen's result first, and then it is passed to the main activity.
        shadowOf(main).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Background.settle();
    }

    @Test
    public void twoAddedFavouritesAreReorderedAndOneIsRemoved() {
        assertEquals("[]", favourites().toString());
        addTwo();
        // a new favourite goes to the top
        assertEquals("[sh600036, sh600519]", favourites().toString());

        // Action 0 moves sh600519 to the top, swapping the two.
        act("sh600519", 0);
        assertEquals("[sh600519, sh600036]", favourites().toString());

        // The first tap sorts high to low, which keeps sh600519 first, so its price is the higher.
        // The second tap reverses the order.
        sortByPrice();
        assertEquals("[sh600519, sh600036]", favourites().toString());
        sortByPrice();
        assertEquals("[sh600036, sh600519]", favourites().toString());

        // Action 1 removes sh600036, leaving only sh600519.
        act("sh600036", 1);
        assertEquals("[sh600519]", favourites().toString());
    }
}
