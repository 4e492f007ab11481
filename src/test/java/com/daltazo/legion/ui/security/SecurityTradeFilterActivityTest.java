/*
 * Checks the security picker used for trading: typing a code lists only tradeable matches, and
 * picking one finishes the screen with the choice as its result. The search runs against the stub
 * server and is settled before the list is read.
 */
package com.daltazo.legion.ui.security;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daltazo.legion.R;
import com.daltazo.legion.support.Screens;
import com.daltazo.legion.support.StubServer;
import com.daltazo.legion.ui.trade.Stock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SecurityTradeFilterActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aCodeListsTheTradeableSecuritiesAndThePickGoesBack() throws Exception {
        StubServer.ensureStarted();
        SecurityTradeFilterActivity picker = Robolectric.buildActivity(SecurityTradeFilterActivity.class).setup().get();
        EditText box = (EditText) picker.findViewById(R.id.et_stock_symbol);
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        box.setText("000001");
        Screens.settle();
        // 上证指数 has the same code, but an index cannot be traded
        ListView list = (ListView) picker.findViewById(R.id.list_filter_stocks);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("平安银行", ((TextView) row.findViewById(R.id.tv_stock_name_value)).getText().toString());

        row.findViewById(R.id.btn_add).performClick();
        // The add button both picks the security and closes the picker.
        assertTrue(picker.isFinishing());
        // The result code is 11, and the picks come back as a serializable list of Stock under the
        // "stocks" extra.
        assertEquals(11, shadowOf(picker).getResultCode());
        List<Stock> stocks = (List<Stock>) shadowOf(picker).getResultIntent().getSerializableExtra("stocks");
        assertEquals("sz000001", stocks.get(0).getSecurityId());
    }
}
