/*
 * Trades through the real-trading screens and checks the home fragment's positions and cash
 * against amounts recomputed from the quoted prices. It also checks orders refused by the screen
 * and by the broker. The expected cash is computed with fee(), a commission of 0.03% rounded to
 * the cent with a 5.00 floor, plus a tax of 0.1% on the sale only.
 */
package com.daltazo.legion.ui.trade.real.action;

import android.view.View;
import android.widget.LinearLayout;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.trade.real.PositionDetailActivity;
import com.daltazo.legion.ui.trade.real.RealTrade;
import com.daltazo.legion.ui.trade.real.RealTradeHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import static com.daltazo.legion.ui.trade.real.RealTrade.click;
import static com.daltazo.legion.ui.trade.real.RealTrade.text;
import static com.daltazo.legion.ui.trade.real.RealTrade.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StockTradeActivityTest {

    /**
     * For example, 4,000.00 gives 1.20, which is raised to 5.00, while 50,000.00 gives 15.00.
     */
    private static BigDecimal fee(BigDecimal amount) {
        BigDecimal commission = amount.multiply(new BigDecimal("0.0003")).setScale(2, BigDecimal.ROUND_HALF_UP);
        return commission.max(new BigDecimal("5.00"));
    }

    @Test
    public void sellingAHoldingAndBuyingAStockChangeThePositionsAndTheCash() throws Exception {
        RealTrade.signUpAndBind(0, "880003", "123456");
        RealTradeHomeFragment home = new RealTradeHomeFragment();
        RealTrade.host(home);
        View root = home.getView();
        // The cash before any trade.
        assertEquals("200,000.00", text(root, R.id.tv_security_value));
        LinearLayout rows = (LinearLayout) root.findViewById(R.id.ll_default_position_parent);
        assertEquals(1, rows.getChildCount());
        // The account starts with one position of 1000 shares.
        assertEquals("1000", text(rows.getChildAt(0), R.id.tv_quantity));

        // sell 400 of the shares held from before today, from the position's own screen
        rows.getChildAt(0).performClick();
        // The row is clicked without settle, and follow opens the detail screen that the click
        // queued.
        PositionDetailActivity detail = RealTrade.follow(PositionDetailActivity.class);
        assertEquals("招商银行", text(detail.getWindow().getDecorView(), R.id.tv_stock_name));
        click(detail, R.id.btn_position_sell);
        StockSellActivity sell = RealTrade.follow(StockSellActivity.class);
        // The order goes at the price left in the box, which is the quote, so the quote is the
        // sell price.
        BigDecimal sellPrice = new BigDecimal(RealTrade.quote(sell));
        // Selling 400 of the 1000 shares leaves 600.
        RealTrade.place(sell, "400");
        assertEquals("委托成功", RealTrade.toast(sell));

        // buy 300 平安银行, picked on the stock list the buy screen opens
        click(home.getActivity(), R.id.btn_stock_buy);
        StockBuyActivity buy = RealTrade.follow(StockBuyActivity.class);
        RealTrade.pick(buy, "sz000001", "000001", "平安银行");
        BigDecimal buyPrice = new BigDecimal(RealTrade.quote(buy));
        RealTrade.place(buy, "300");
        assertEquals("委托成功", RealTrade.toast(buy));

        // The refresh reloads the positions and the security value.
        click(home.getActivity(), R.id.btn_trade_refresh);
        assertEquals(2, rows.getChildCount());
        assertEquals("600", text(rows.getChildAt(0), R.id.tv_quantity));
        assertEquals("平安银行", text(rows.getChildAt(1), R.id.tv_stock_name));
        assertEquals("300", text(rows.getChildAt(1), R.id.tv_quantity));
        // Shares bought today show none of the 300 as available to sell.
        assertEquals("0", text(rows.getChildAt(1), R.id.tv_available_quantity));
        BigDecimal sold = sellPrice.multiply(new BigDecimal(400));
        BigDecimal bought = buyPrice.multiply(new BigDecimal(300));
        // For example, selling at 10.00 gives 4,000.00 with a 5.00 fee and 4.00 tax, and buying at
        // 12.00 costs 3,600.00 with a 5.00 fee, so cash = 200,000.00 + 4,000.00 − 5.00 − 4.00 −
        // 3,600.00 − 5.00 = 200,386.00.
        BigDecimal cash = new BigDecimal("200000.00").add(sold).subtract(fee(sold))
                .subtract(sold.multiply(new BigDecimal("0.001")).setScale(2, BigDecimal.ROUND_HALF_UP))
                .subtract(bought).subtract(fee(bought));
        // Formats with grouping and two decimals to match the screen's text.
        assertEquals(new java.text.DecimalFormat("#,##0.00").format(cash), text(root, R.id.tv_security_value));
    }

    @Test
    public void aSaleTheScreenOrTheBrokerRefusesShowsWhy() throws Exception {
        RealTrade.signUpAndBind(0, "880007", "123456");
        StockSellActivity sell = Robolectric.buildActivity(StockSellActivity.class).setup().get();
        RealTrade.pick(sell, "sh600036", "600036", "招商银行");
        RealTrade.quote(sell);
        type(sell, R.id.et_quantity, "150");
        // 150 is not a whole lot of 100, so the screen refuses it and shows no dialog.
        click(sell, R.id.btn_trade_action);
        assertEquals("委托数量必须是100的整数", RealTrade.toast(sell));
        assertNull(sell.getSupportFragmentManager().findFragmentByTag("stockDialog"));
        // 2000 passes the screen's check but exceeds the 1000 available, so the broker refuses it.
        RealTrade.place(sell, "2000");
        assertEquals("可卖数量不足，当前可卖1000股", RealTrade.toast(sell));
        // 99.00 replaces the quoted price and is refused for the price limit; only the start of
        // that message is fixed.
        type(sell, R.id.et_price, "99.00");
        RealTrade.place(sell, "100");
        assertTrue(RealTrade.toast(sell).startsWith("委托价格超出涨跌停范围"));
    }
}
