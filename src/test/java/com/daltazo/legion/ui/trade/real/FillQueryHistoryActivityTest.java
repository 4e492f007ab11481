/*
 * Queries the fill history for a range typed as yyyyMMdd in two boxes. It checks that the rows
 * come newest first and that a start date after the end date is refused. The query runs only when
 * the button is clicked.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;
import android.widget.ListView;

import com.daltazo.legion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.daltazo.legion.ui.trade.real.RealTrade.click;
import static com.daltazo.legion.ui.trade.real.RealTrade.text;
import static com.daltazo.legion.ui.trade.real.RealTrade.type;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FillQueryHistoryActivityTest {

    @Test
    public void theFillsOfTheDatesTypedAreListedNewestFirstAndAReversedRangeIsRefused() throws Exception {
        RealTrade.signUpAndBind(0, "880001", "123456");
        FillQueryHistoryActivity history = Robolectric.buildActivity(FillQueryHistoryActivity.class).setup().get();
        type(history, R.id.et_startDate, "20160515");
        type(history, R.id.et_endDate, "20160520");
        click(history, R.id.bt_query);
        List<View> rows = RealTrade.rows((ListView) history.findViewById(R.id.xlv_fill_query_history));
        // 15 to 20 May holds two fills: a sale of 500 on the 18th, listed first, and an earlier
        // buy below it.
        assertEquals(2, rows.size());
        assertEquals("证券卖出 平安银行", text(rows.get(0), R.id.tv_security_name));
        assertEquals("2016-05-18 14:20:00", text(rows.get(0), R.id.tv_time));
        assertEquals("500", text(rows.get(0), R.id.tv_qty));
        // The fee is shown to the cent at the 5.00 minimum, and the tax is shown beside it.
        assertEquals("5.00", text(rows.get(0), R.id.tv_fee));
        assertEquals("5.28", text(rows.get(0), R.id.tv_tax));
        assertEquals("证券买入 平安银行", text(rows.get(1), R.id.tv_security_name));

        // The same two dates swapped are refused with a toast when the button is clicked.
        type(history, R.id.et_startDate, "20160520");
        type(history, R.id.et_endDate, "20160515");
        click(history, R.id.bt_query);
        assertEquals("开始日期不能晚于结束日期", RealTrade.toast(history));
    }
}
