/*
 * Places a buy below the market so that it waits, cancels it from its detail screen, and checks
 * the home fragment's open orders and security value before and after. Cancelling the same order a
 * second time must be refused with a message.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;
import android.widget.LinearLayout;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.trade.real.action.StockBuyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.daltazo.legion.ui.trade.real.RealTrade.click;
import static com.daltazo.legion.ui.trade.real.RealTrade.text;
import static com.daltazo.legion.ui.trade.real.RealTrade.type;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CancelablePlacementDetailActivityTest {

    @Test
    public void anOpenOrderIsCancelledOnceAndItsCashFreedAgain() throws Exception {
        RealTrade.signUpAndBind(1, "660002", "135790");
        RealTradeHomeFragment home = new RealTradeHomeFragment();
        RealTrade.host(home);
        // Clicks go to the host activity, where the fragment's views live, and settle queues the
        // buy screen for follow.
        click(home.getActivity(), R.id.btn_stock_buy);
        StockBuyActivity buy = RealTrade.follow(StockBuyActivity.class);
        RealTrade.pick(buy, "sz000001", "000001", "平安银行");
        RealTrade.quote(buy);
        // below the market: the order waits
        type(buy, R.id.et_price, "9.40");
        RealTrade.place(buy, "200");

        // The home screen shows the new order only after a refresh.
        click(home.getActivity(), R.id.btn_trade_refresh);
        View root = home.getView();
        LinearLayout placements = (LinearLayout) root.findViewById(R.id.ll_cancelable_placement_parent);
        assertEquals(1, placements.getChildCount());
        assertEquals("买入 平安银行(000001) 200股 买入价：9.40", text(placements.getChildAt(0), R.id.tv_stock_name));
        // 100,000.00 less what the order holds back: 200 × 9.40 = 1,880.00 plus 5.00 commission,
        // the minimum that fee() in StockTradeActivityTest gives, leaves 98,115.00.
        assertEquals("98,115.00", text(root, R.id.tv_security_value));

        placements.getChildAt(0).performClick();
        CancelablePlacementDetailActivity detail = RealTrade.follow(CancelablePlacementDetailActivity.class);
        click(detail, R.id.bt_cancel);
        assertEquals("撤单成功", RealTrade.toast(detail));
        // A second cancel on the same detail screen is refused, because the order is already
        // cancelled.
        click(detail, R.id.bt_cancel);
        assertEquals("该委托已撤销", RealTrade.toast(detail));

        click(home.getActivity(), R.id.btn_trade_refresh);
        // The refresh refills the same parent view found earlier, which now has no rows.
        assertEquals(0, placements.getChildCount());
        assertEquals("100,000.00", text(root, R.id.tv_security_value));
    }
}
