/*
 * Exercises the simulated account through SimulatorUser, which opens the home fragment, opens
 * trade screens from it for a symbol, places and confirms orders, and comes back home. Every
 * expected amount is worked out from what the screens show (the quote, the limit-down price, a
 * row's value) rather than from fixed prices, so the tests hold whatever the quote is. The
 * screen's own checks are tested by the toast and by the absence of a confirmation dialog.
 */
package com.daltazo.legion.ui.trade.simulator;

import android.view.View;
import android.view.ViewGroup;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.MainActivity;
import com.daltazo.legion.ui.trade.simulator.action.SimulatorBuyActivity;
import com.daltazo.legion.ui.trade.simulator.action.SimulatorSellActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import static com.daltazo.legion.ui.trade.simulator.SimulatorUser.confirm;
import static com.daltazo.legion.ui.trade.simulator.SimulatorUser.next;
import static com.daltazo.legion.ui.trade.simulator.SimulatorUser.text;
import static com.daltazo.legion.ui.trade.simulator.SimulatorUser.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Buying, selling and cancelling in the simulated account, through its home and trade screens,
 * against the server stand-in (a new account holds 1,000,000 in cash).
 */
@RunWith(RobolectricTestRunner.class)
public class SimulatorTradeTest {

    /**
     * The cash of a new simulated account. The total asset also stays at this figure after a buy
     * at the quote.
     */
    private static final BigDecimal CASH = new BigDecimal("1000000.00");

    /**
     * Strips grouping commas, so "996,000.00" becomes 996000.00. assertEquals on BigDecimal also
     * compares scale, so screen texts must carry two decimals, as CASH does.
     */
    private static BigDecimal number(String text) {
        return new BigDecimal(text.replace(",", ""));
    }

    /**
     * Finds the parent view of one of the fragment's row lists by its id.
     */
    private static ViewGroup list(SimulatorHomeFragment home, int id) {
        return (ViewGroup) home.getView().findViewById(id);
    }

    @Test
    public void buyingHundredSharesLowersTheCashAndShowsThePosition() throws Exception {
        SimulatorUser user = new SimulatorUser();
        SimulatorHomeFragment home = user.open(new SimulatorHomeFragment());
        SimulatorBuyActivity buy = user.trade(home, R.id.btn_stock_buy, SimulatorBuyActivity.class, "600036");
        assertEquals("总资产：1,000,000.00", text(buy.getWindow().getDecorView(), R.id.tv_market_value));
        // No price is typed (null), so the order goes at the quote.
        user.order(buy, null, "100");
        assertEquals("委托成功", toast(buy));
        // After success the screen asks MainActivity, through the intent read by next(), to show
        // the trade page.
        assertEquals(MainActivity.POSITION_TRADE, next().getStringExtra(MainActivity.HOME_POSITION));

        user.comeBack();
        View row = list(home, R.id.ll_default_position_parent).getChildAt(0);
        assertEquals("招商银行", text(row, R.id.tv_stock_name));
        assertEquals("100", text(row, R.id.tv_quantity));
        // filled at the quote, so the cash fell by the position's market value
        BigDecimal value = number(text(row, R.id.tv_symbol));
        assertEquals(CASH.subtract(value), number(text(home.getView(), R.id.tv_available)));
        // The total asset is unchanged because the cash became shares of equal value and no fee
        // was charged.
        assertEquals(CASH, number(text(home.getView(), R.id.tv_total_asset)));
    }

    @Test
    public void sellingPartOfThePositionLeavesTheRest() throws Exception {
        SimulatorUser user = new SimulatorUser();
        SimulatorHomeFragment home = user.open(new SimulatorHomeFragment());
        user.order(user.trade(home, R.id.btn_stock_buy, SimulatorBuyActivity.class, "600036"), null, "100");
        SimulatorSellActivity sell = user.trade(home, R.id.btn_stock_sell, SimulatorSellActivity.class, "600036");
        assertEquals("可卖100股", text(sell.getWindow().getDecorView(), R.id.tv_available_quantity));
        user.order(sell, null, "40");
        assertEquals("委托成功", toast(sell));

        user.comeBack();
        View row = list(home, R.id.ll_default_position_parent).getChildAt(0);
        // Selling 40 of the 100 shares leaves 60.
        assertEquals("60", text(row, R.id.tv_quantity));
        // Available cash is again the starting cash less the value still held, so the 40 shares
        // came back at the same quote with no fee.
        assertEquals(CASH.subtract(number(text(row, R.id.tv_symbol))), number(text(home.getView(), R.id.tv_available)));
    }

    @Test
    public void anOrderThatDoesNotFillWaitsInTheListUntilCancelled() throws Exception {
        SimulatorUser user = new SimulatorUser();
        SimulatorHomeFragment home = user.open(new SimulatorHomeFragment());
        SimulatorBuyActivity buy = user.trade(home, R.id.btn_stock_buy, SimulatorBuyActivity.class, "600036");
        // The limit-down price is the lowest the screen allows and is below the market, so the
        // order waits.
        String lowest = text(buy.getWindow().getDecorView(), R.id.tv_limitDown_price);
        user.order(buy, lowest, "100");
        assertEquals("委托成功", toast(buy));

        user.comeBack();
        ViewGroup placements = list(home, R.id.ll_cancelable_placement_parent);
        assertEquals("买入 招商银行(600036) 100股 买入价：" + lowest, text(placements.getChildAt(0), R.id.tv_stock_name));
        assertEquals(0, list(home, R.id.ll_default_position_parent).getChildCount());
        // the order holds back its cash while it waits
        assertEquals(CASH.subtract(new BigDecimal(lowest).multiply(new BigDecimal(100))),
                number(text(home.getView(), R.id.tv_available)));

        placements.getChildAt(0).performClick();
        // Clicking the row asks for confirmation in the dialog tagged cancelAlert.
        confirm(home.getActivity(), "cancelAlert");
        assertEquals(0, placements.getChildCount());
        // Cancelling frees the held cash in full.
        assertEquals(CASH, number(text(home.getView(), R.id.tv_available)));
    }

    @Test
    public void buyingMoreThanTheCashAllowsIsRefused() throws Exception {
        SimulatorUser user = new SimulatorUser();
        SimulatorHomeFragment home = user.open(new SimulatorHomeFragment());
        SimulatorBuyActivity buy = user.trade(home, R.id.btn_stock_buy, SimulatorBuyActivity.class, "600519");
        user.order(buy, null, "10000");
        // the order fills at the quote the screen shows, so whole lots of that price are the most
        BigDecimal lot = number(text(buy.getWindow().getDecorView(), R.id.tv_stock_price)).multiply(new BigDecimal(100));
        assertEquals("可用资金不足，最多可买" + CASH.divide(lot, 0, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)) + "股",
                toast(buy));
                // The refusal left the cash untouched.
                user.comeBack();
        assertEquals(CASH, number(text(home.getView(), R.id.tv_available)));
    }

    @Test
    public void sellingMoreThanThePositionIsRefused() throws Exception {
        SimulatorUser user = new SimulatorUser();
        SimulatorHomeFragment home = user.open(new SimulatorHomeFragment());
        user.order(user.trade(home, R.id.btn_stock_buy, SimulatorBuyActivity.class, "600036"), null, "100");
        SimulatorSellActivity sell = user.trade(home, R.id.btn_stock_sell, SimulatorSellActivity.class, "600036");
        user.order(sell, null, "200");
        // 200 shares is more than the 100 held.
        assertEquals("可卖数量不足，当前可卖100股", toast(sell));
        user.comeBack();
        // The refused sale leaves the position unchanged.
        assertEquals("100", text(list(home, R.id.ll_default_position_parent).getChildAt(0), R.id.tv_quantity));
    }

    @Test
    public void anOrderWithoutASecurityIsRefusedByTheScreen() throws Exception {
        // The test needs only the setup that SimulatorUser's construction does; no home screen is
        // opened.
        new SimulatorUser();
        SimulatorBuyActivity buy = Robolectric.buildActivity(SimulatorBuyActivity.class).setup().get();
        // With no stock picked, the screen refuses the order.
        SimulatorUser.click(buy.getWindow().getDecorView(), R.id.btn_trade_action);
        assertEquals("请选择股票", toast(buy));
    }

    @Test
    public void anEmptyQuantityIsRefusedByTheScreen() throws Exception {
        SimulatorUser user = new SimulatorUser();
        SimulatorHomeFragment home = user.open(new SimulatorHomeFragment());
        SimulatorBuyActivity buy = user.trade(home, R.id.btn_stock_buy, SimulatorBuyActivity.class, "600036");
        user.order(buy, null, "");
        assertEquals("委托数量不能为空", toast(buy));
        // An empty quantity is refused before any dialog is made.
        assertNull(buy.getSupportFragmentManager().findFragmentByTag("stockDialog"));
    }
}
