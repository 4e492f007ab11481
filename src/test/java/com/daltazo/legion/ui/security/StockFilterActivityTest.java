/*
 * Tests the stock search screen, filled through its text box or the screen's own number keyboard,
 * against the stub server. open builds the screen with an empty favourites list extra. search and
 * type change the query, and rows reads the result list as "symbol name" strings. Picks are stored
 * as search history, which a newly opened screen shows until emptied.
 */
package com.daltazo.legion.ui.security;

import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.widget.ListAdapter;

import com.daltazo.legion.support.StubServer;
import com.daltazo.legion.R;
import com.daltazo.legion.ui.marketdata.SecurityScreensTest;
import com.daltazo.legion.ui.marketdata.index.IndexActivity;
import com.daltazo.legion.ui.trade.Stock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StockFilterActivityTest {

    @Before
    public void server() throws Exception {
        StubServer.ensureStarted();
    }

    private static StockFilterActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockFilterActivity.class);
        intent.putStringArrayListExtra("favorite_stock_list", new ArrayList<String>());
        StockFilterActivity activity = Robolectric.buildActivity(StockFilterActivity.class, intent).setup().get();
        SecurityScreensTest.settle();
        return activity;
    }

    private static List<String> search(StockFilterActivity activity, String text) {
        // Setting the text triggers the search, and settling lets the server reply before the rows
        // are read.
        activity.mEtStockSymbol.setText(text);
        SecurityScreensTest.settle();
        return rows(activity);
    }

    /** Presses keys of the screen's own number keyboard, one at a time. */
    private static List<String> type(StockFilterActivity activity, int... keys) {
        KeyboardView.OnKeyboardActionListener keyboard = ReflectionHelpers.getField(
                activity.popSecurityKeyBoard.keyboardView, "listener");
        for (int key : keys) {
            keyboard.onKey(key, null);
            SecurityScreensTest.settle();
        }
        return rows(activity);
    }

    private static List<String> rows(StockFilterActivity activity) {
        List<String> rows = new ArrayList<String>();
        ListAdapter adapter = activity.mListFilterStocks.getAdapter();
        // A screen with no adapter yet gives an empty list instead of failing.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Stock stock = (Stock) adapter.getItem(i);
            rows.add(stock.getSymbol() + " " + stock.getName());
        }
        return rows;
    }

    @Test
    public void partOfACodeOrANameFindsTheMatchesAndAPickIsKeptInTheHistoryUntilEmptied() {
        StockFilterActivity activity = open();
        // The keys 6, 0, 0 type "600", which matches two stocks.
        assertEquals("[600519 贵州茅台, 600036 招商银行]", type(activity, 6, 0, 0).toString());
        assertEquals("[600036 招商银行, 000001 平安银行]", search(activity, "银行").toString());
        // A letter query also finds the index.
        assertEquals("[000001 上证指数]", search(activity, "szzs").toString());

        // The clicked pick, the index, opens the index screen with sh000001 and is added to the
        // search history.
        activity.mListFilterStocks.performItemClick(null, 0, 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sh000001", next.getStringExtra("__securityId__"));

        StockFilterActivity again = open();
        // With no query typed, the reopened screen shows the history, holding the one pick.
        assertEquals("[000001 上证指数]", rows(again).toString());
        again.findViewById(R.id.tv_empty_search_history).performClick();
        assertEquals("[]", rows(again).toString());
        // A third screen also opens empty, so clearing the history persists beyond the screen that
        // cleared it.
        assertEquals("[]", rows(open()).toString());
    }

    @Test
    public void aSearchWithNoMatchEmptiesTheList() {
        StockFilterActivity activity = open();
        assertEquals(2, search(activity, "600").size());
        // A query without matches leaves no rows from the earlier search.
        assertEquals("[]", search(activity, "600999").toString());
    }
}
