/*
 * Runs the expert-page-to-pay-screen flow under Robolectric. expertPage opens an expert's detail
 * page and lets it load. payScreen clicks a subscribe button, then the preview's cash button, and
 * takes each newly started screen from ExpertUsers.next. The three tests cover paying from the
 * wallet (then renewing, the expert selling out, and the subscriber list), a WeChat payment left
 * unpaid, and a WeChat order paid outside the app and confirmed with the check button.
 */
package com.daltazo.legion.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.daltazo.legion.R;
import com.daltazo.legion.support.Screens;
import com.daltazo.legion.ui.expert.ExpertSubScribeListActivity;
import com.daltazo.legion.ui.expert.ExpertSubscribeSuccessActivity;
import com.daltazo.legion.ui.expert.ExpertUsers;
import com.daltazo.legion.ui.expert.detail.ExpertDetailActivity;
import com.daltazo.legion.ui.expert.detail.ExpertOwnDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.daltazo.legion.ui.expert.ExpertUsers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Subscribing to an expert from the expert's page: wallet balance, WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ExpertSubscribePayActivityTest {

    /**
     * The account number goes in the dxs_accountno extra, and settling after setup lets the page's
     * load calls answer before a test reads its views.
     */
    private static ExpertDetailActivity expertPage(String accountNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertDetailActivity.class)
                .putExtra("dxs_accountno", accountNo);
        ExpertDetailActivity page = Robolectric.buildActivity(ExpertDetailActivity.class, intent).setup().get();
        Screens.settle();
        return page;
    }

    /** The expert page's subscribe button, the preview's cash button: the pay screen. */
    private static ExpertSubscribePayActivity payScreen(ExpertDetailActivity page, int subscribeButton) {
        page.findViewById(subscribeButton).performClick();
        // ExpertUsers.next gives the screen the last click started: first the subscription
        // preview, then the pay screen its cash button opens.
        ExpertUsers.next().findViewById(R.id.btn_cash_pay).performClick();
        return (ExpertSubscribePayActivity) ExpertUsers.next();
    }

    @Test
    public void walletBalancePaysAndTheExpertListsTheSubscriber() throws Exception {
        JsonObject expert = ExpertUsers.signUp("高手");
        ExpertUsers.becomeExpert(expert);
        // A market buy of 1000 shares of sh600036 gives the expert a position, which only a
        // subscriber sees unlocked on the page.
        ExpertUsers.call("POST", "/legion/simulator_placement", ExpertUsers.token(expert), "requestId=e1"
                + "&securityId=sh600036&tradeType=BUY&priceType=PRICE_TYPE_PLACEMENT_MARKET&price=0&quantity=1000");
        JsonObject fan = ExpertUsers.signUp("粉丝");
        // With 25 in the wallet, the balance line reads 25.00 before paying and 15.00 on the
        // renewal screen afterwards, so this subscription took 10.
        ExpertUsers.giveCash(fan, 25);

        ExpertSubscribePayActivity pay = payScreen(expertPage(ExpertUsers.accountNo(expert)), R.id.ll_subscribe);
        assertEquals("钱包余额：25.00元", text(pay, R.id.tv_wallet_balance));
        pay.findViewById(R.id.btn_balance_pay).performClick();
        Screens.settle();
        Activity success = ExpertUsers.next();
        assertEquals(ExpertSubscribeSuccessActivity.class, success.getClass());

        // Subscribed: the positions open up, and a renewal shows what the wallet has left.
        ExpertDetailActivity page = expertPage(ExpertUsers.accountNo(expert));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_position_parent).getVisibility());
        assertEquals("招商银行", text(page, R.id.tv_stock_name));
        assertEquals("跟单人数：1人", text(page, R.id.tv_subscribe_number));
        assertEquals("钱包余额：15.00元", text(payScreen(page, R.id.bt_subscribe_renewal), R.id.tv_wallet_balance));
        // The expert sells everything: the page, refreshed, lists no position.
        ExpertUsers.call("POST", "/legion/simulator_placement", ExpertUsers.token(expert), "requestId=e2"
                + "&securityId=sh600036&tradeType=SELL&priceType=PRICE_TYPE_PLACEMENT_MARKET&price=0&quantity=1000");
        // onRefresh is called directly and then settled, so the page reloads its positions after
        // the sell.
        page.onRefresh();
        Screens.settle();
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.ll_position)).getChildCount());

        // The expert's own page lists the subscriber.
        ExpertUsers.switchTo(page, expert);
        Robolectric.buildActivity(ExpertOwnDetailActivity.class).setup().get()
                .findViewById(R.id.fl_subscribe_person).performClick();
        Activity list = ExpertUsers.next();
        assertEquals(ExpertSubScribeListActivity.class, list.getClass());
        assertEquals(ExpertUsers.userName(fan), text(list, R.id.tv_name));
    }

    @Test
    public void weChatPaymentEndsUnpaid() throws Exception {
        ExpertUsers.signUp("微信用户");
        // This user was given no cash, so the balance button is disabled and its label says the
        // balance is too low.
        ExpertDetailActivity page = expertPage("80001");
        ExpertSubscribePayActivity pay = payScreen(page, R.id.ll_subscribe);
        assertFalse(pay.findViewById(R.id.btn_balance_pay).isEnabled());
        assertEquals("余额支付(余额不足)", text(pay, R.id.btn_balance_pay));

        pay.findViewById(R.id.btn_wechat_pay).performClick();
        // The WeChat attempt ends in a toast, so settling continues until the pay screen has shown
        // one.
        ExpertUsers.settleUntil(ExpertUsers.toasted(pay));
        assertEquals("微信支付未完成，订单未支付", ExpertUsers.toast(pay));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_wechat_order).getVisibility());
        // An unpaid order leaves the pay screen open, starts no other screen, and a fresh expert
        // page still shows its lock.
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(View.VISIBLE, expertPage("80001").findViewById(R.id.fl_lock).getVisibility());
    }

    @Test
    public void weChatOrderPaidOutsideTheAppSubscribesOnCheck() throws Exception {
        ExpertUsers.signUp("微信已付");
        ExpertSubscribePayActivity pay = payScreen(expertPage("80003"), R.id.ll_subscribe);
        pay.findViewById(R.id.btn_wechat_pay).performClick();
        ExpertUsers.settleUntil(ExpertUsers.toasted(pay));
        // The order number shown after the failed attempt is marked paid through the /stub/wxpay
        // route, so the check button then finds it paid.
        String order = text(pay, R.id.tv_wechat_order).replace("微信订单：", "");
        ExpertUsers.call("POST", "/stub/wxpay?orderId=" + order, null, null);

        pay.findViewById(R.id.btn_wechat_check).performClick();
        // A successful check finishes the pay screen and opens the success screen, and a fresh
        // expert page then lists positions.
        ExpertUsers.settleUntil(ExpertUsers.finished(pay));
        assertEquals(ExpertSubscribeSuccessActivity.class, ExpertUsers.next().getClass());
        assertTrue(((ViewGroup) expertPage("80003").findViewById(R.id.ll_position)).getChildCount() > 0);
    }
}
