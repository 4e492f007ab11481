/*
 * Changes the trade password on the screen opened from the broker menu, and checks its three
 * outcomes: a mismatched confirmation, a wrong old password and a success. It then checks that the
 * change took effect for orders in the same session and for later broker logins. The account is
 * bound with the old password first, so the screen must accept only that as the original.
 */
package com.daltazo.legion.ui.trade.brokermenu;

import android.widget.EditText;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.trade.real.RealTrade;
import com.daltazo.legion.ui.trade.real.action.StockBuyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.daltazo.legion.ui.trade.real.RealTrade.click;
import static com.daltazo.legion.ui.trade.real.RealTrade.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TradePwdModifyActivityTest {

    /**
     * Fills the three boxes without settling, so only the final click sends the request and waits
     * for its answer.
     */
    private static void fill(TradePwdModifyActivity screen, String old, String password, String confirm) {
        type(screen, R.id.et_orgion_tradePassword, old);
        type(screen, R.id.et_tradePassword, password);
        type(screen, R.id.et_confirm_tradePassword, confirm);
        click(screen, R.id.btn_modify_password);
    }

    /**
     * Each call opens a new bind screen and logs in again, so the answer reflects the password the
     * broker now holds rather than the current session.
     */
    private static String loginToast(String password) {
        return RealTrade.toast(RealTrade.bind(2, "310002", password).getSupportFragmentManager()
                .findFragmentById(R.id.fg_trade_login));
    }

    @Test
    public void afterTheChangeOnlyTheNewTradePasswordLogsIn() throws Exception {
        RealTrade.signUpAndBind(2, "310002", "888888");
        BrokerMenuActivity menu = Robolectric.buildActivity(BrokerMenuActivity.class).setup().get();
        click(menu, R.id.fl_modify_pwd);
        TradePwdModifyActivity screen = RealTrade.follow(TradePwdModifyActivity.class);

        // The confirmation differs by one digit, and the screen marks the field itself before any
        // request, so no toast is read here.
        fill(screen, "888888", "246810", "246811");
        assertEquals("两次密码不一致", String.valueOf(((EditText) screen.findViewById(R.id.et_confirm_tradePassword)).getError()));
        // With a wrong old password the screen stays open for another try.
        fill(screen, "000000", "246810", "246810");
        assertEquals("原交易密码错误", RealTrade.toast(screen));
        assertFalse(screen.isFinishing());
        // Only the right old password with matching boxes finishes the screen.
        fill(screen, "888888", "246810", "246810");
        assertEquals("修改成功", RealTrade.toast(screen));
        assertTrue(screen.isFinishing());
        // an order at once, in the same session, goes out with the new password
        StockBuyActivity buy = Robolectric.buildActivity(StockBuyActivity.class).setup().get();
        RealTrade.pick(buy, "sz000001", "000001", "平安银行");
        RealTrade.quote(buy);
        RealTrade.place(buy, "100");
        assertEquals("委托成功", RealTrade.toast(buy));

        // After the change the old password must fail and the new one must succeed.
        assertEquals("交易密码错误", loginToast("888888"));
        assertEquals("交易登录成功", loginToast("246810"));
    }
}
