/*
 * Places two buy orders for one stock through a bound broker account. It then checks that today's
 * order query lists both, while today's fill query lists only the filled one. The first order uses
 * the quoted price and fills, and the second, at a fixed 9.40, stays open. The query screens are
 * built directly, and their rows are read after settling.
 */
package com.daltazo.legion.ui.trade.brokermenu;

import android.view.View;
import android.widget.ListView;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.trade.brokermenu.query.PlacementTodayQueryActivity;
import com.daltazo.legion.ui.trade.real.FillQueryTodayActivity;
import com.daltazo.legion.ui.trade.real.RealTrade;
import com.daltazo.legion.ui.trade.real.RealTradeHomeFragment;
import com.daltazo.legion.ui.trade.real.action.StockBuyActivity;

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
public class BrokerMenuActivityTest {

    @Test
    public void todaysOrdersShowBothOrdersAndTodaysFillsTheFilledOne() throws Exception {
        RealTrade.signUpAndBind(0, "880004", "123456");
        RealTradeHomeFragment home = new RealTradeHomeFragment();
        RealTrade.host(home);
        click(home.getActivity(), R.id.btn_stock_buy);
        StockBuyActivity buy = RealTrade.follow(StockBuyActivity.class);
        RealTrade.pick(buy, "sz000001", "000001", "平安银行");
        // The quote is kept to compare with the fill's price later.
        String price = RealTrade.quote(buy);
        // 100 shares at the quoted price, which fills.
        RealTrade.place(buy, "100");
        type(buy, R.id.et_price, "9.40");
        // 200 shares at 9.40, which stays unfilled.
        RealTrade.place(buy, "200");

        BrokerMenuActivity menu = Robolectric.buildActivity(BrokerMenuActivity.class).setup().get();
        click(menu, R.id.fl_placement_today);
        PlacementTodayQueryActivity orders = RealTrade.follow(PlacementTodayQueryActivity.class);
        List<View> rows = RealTrade.rows((ListView) orders.findViewById(R.id.xlv_placement_query_today));
        assertEquals(2, rows.size());
        // The newest order is listed first, so row 0 is the 9.40 order for 200 shares.
        assertEquals("9.40", text(rows.get(0), R.id.tv_placement_price));
        assertEquals("200股", text(rows.get(0), R.id.tv_placement_quantity));
        assertEquals("未成交", text(rows.get(0), R.id.tv_placement_status));
        assertEquals("平安银行", text(rows.get(1), R.id.tv_stock_name));
        assertEquals("100股", text(rows.get(1), R.id.tv_fill_quantity));
        assertEquals("已成交", text(rows.get(1), R.id.tv_placement_status));

        FillQueryTodayActivity fills = Robolectric.buildActivity(FillQueryTodayActivity.class).setup().get();
        RealTrade.settle();
        rows = RealTrade.rows((ListView) fills.findViewById(R.id.xlv_fill_query_today));
        // Only the 100-share order filled, so there is exactly one fill, at the quoted price.
        assertEquals(1, rows.size());
        assertEquals("证券买入 平安银行", text(rows.get(0), R.id.tv_security_name));
        assertEquals("100", text(rows.get(0), R.id.tv_qty));
        assertEquals(price, text(rows.get(0), R.id.tv_price));
    }
}
