/*
 * Checks how a wallet-paid expert subscription appears on the mine tab, with the server state
 * built directly over HTTP before the app signs in. subscribed creates an expert priced at 5 and a
 * subscriber who opens the gift and pays with it. The tests then open the account book dialog, the
 * subscription orders and their detail screens. The next helper follows each started intent by
 * building its activity with that same intent. One test has the server refund the order, and one
 * checks the empty state for a user without orders.
 */
package com.daltazo.legion.ui.mine;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daltazo.legion.R;
import com.daltazo.legion.support.Background;
import com.daltazo.legion.support.NewUser;
import com.daltazo.legion.support.StubServer;
import com.daltazo.legion.ui.MainActivity;
import com.daltazo.legion.ui.MainTableBar;
import com.daltazo.legion.ui.expert.detail.ExpertHomeActivity;
import com.daltazo.legion.ui.mine.accountbook.AccountBookDetailActivity;
import com.daltazo.legion.ui.mine.order.ExpertSubscribeOrderActivity;
import com.daltazo.legion.ui.mine.order.ExpertSubscribeOrderDetailActivity;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A subscription paid from the wallet (the gift money of a new user's opened gift), as the mine
 * page shows it afterwards: in the account book and in the subscription orders.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPaymentTest {

    /**
     * Started intents are recorded on the application's shadow, which next reads from.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private NewUser expert;
    private NewUser subscriber;

    @Before
    public void server() throws Exception {
        StubServer.ensureStarted();
    }

    /** An expert charging 5 a month, and a new user who opened the gift and subscribed to them with it. */
    private void subscribed() throws Exception {
        expert = NewUser.register("expert");
        expert.call("POST", "/legion/expert", "");
        // The expert must exist before the price is set, and the price must be set before anyone
        // subscribes, so these calls keep this order.
        expert.call("PUT", "/legion/expert", "accountNo=" + expert.accountNo + "&price=5");
        subscriber = NewUser.register("subscriber");
        subscriber.call("POST", "/legion/wallet_gift_open", "");
        subscriber.call("POST", "/legion/expert_subscribe", "accountNo=" + expert.accountNo);
        // Signing in last makes the subscriber the user the app screens load data for.
        subscriber.signIn();
    }

    private <T extends Activity> T next(Class<T> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails fast if the click opened a different screen than the one expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Background.settle();
        return activity;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static ListView accountBook(Activity mine) {
        mine.findViewById(R.id.mi_account_book).performClick();
        Background.settle();
        // The account book opens as a list dialog, so its rows come from the latest dialog and not
        // the activity.
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    private static Activity minePage() {
        // A fresh activity each call means the mine tab is loaded from the server's current state,
        // for example after the refund.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_tab_parent)).getChildAt(MainTableBar.TAB_MINE).performClick();
        Background.settle();
        return main;
    }

    @Test
    public void theAccountBookListsThePaymentAndTheOrdersListTheOrder() throws Exception {
        subscribed();
        Activity mine = minePage();
        // Only digits and the point are kept, so labels and currency marks don't matter. The 8.88
        // gift minus the 5.00 payment leaves 3.88.
        assertEquals("3.88", text(mine, R.id.tv_mine_gift_money).replaceAll("[^0-9.]", ""));

        ListView book = accountBook(mine);
        // The newest entry is first: the payment at position 0, then the gift credit at 1.
        String payment = book.getAdapter().getItem(0).toString();
        assertTrue(payment, payment.startsWith("订阅支付") && payment.contains("-5.00"));
        assertTrue(book.getAdapter().getItem(1).toString().contains("+8.88"));
        shadowOf(book).performItemClick(0);
        Background.settle();
        AccountBookDetailActivity detail = next(AccountBookDetailActivity.class);
        // The minus sign is kept here so the amount is checked as a debit.
        assertEquals("-5.00", text(detail, R.id.tv_amount).replaceAll("[^0-9.-]", ""));
        assertEquals("订阅高手" + expert.userName, text(detail, R.id.tv_subscribe_content));
        assertEquals("支付成功", text(detail, R.id.tv_wallet_status));
        // The dialog is opened again from the mine page before picking the second entry.
        shadowOf(accountBook(mine)).performItemClick(1);
        Background.settle();
        assertEquals("红包入账", text(next(AccountBookDetailActivity.class), R.id.tv_type));

        mine.findViewById(R.id.mi_subscribe_order).performClick();
        ExpertSubscribeOrderActivity orders = next(ExpertSubscribeOrderActivity.class);
        ListView list = (ListView) orders.findViewById(R.id.xlv_account);
        String rows = LuckyMoneyListActivityTest.rows(list).toString();
        assertTrue(rows, rows.contains("订阅" + expert.userName) && rows.contains("已支付"));
        // The order row is clicked at position 1.
        list.performItemClick(null, 1, 0);
        ExpertSubscribeOrderDetailActivity order = next(ExpertSubscribeOrderDetailActivity.class);
        assertEquals(expert.userName, text(order, R.id.tv_name));
        // The order number shown for the payment equals the id of the subscription order, tying
        // the two screens to one order.
        assertEquals(text(detail, R.id.tv_order_number), text(order, R.id.tv_order_id));
        assertEquals("5.00元", text(order, R.id.tv_subscirbe_price));

        NewUser.clicksEnabled();
        order.findViewById(R.id.rl_look_expert).performClick();
        Background.settle();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(ExpertHomeActivity.class.getName(), home.getComponent().getClassName());
        // The expert's home is opened with the expert's account number in this extra.
        assertEquals(expert.accountNo, home.getStringExtra("dxs_accountno"));
    }

    @Test
    public void aRefundShowsInTheAccountBookAndOpensItsDetail() throws Exception {
        subscribed();
        // The subscriber's first order is the one subscribed() made, and its id is what the refund
        // call targets.
        String orderId = JsonParser.parseString(subscriber.call("GET", "/legion/expert_subscribe_orders", null))
                .getAsJsonArray().get(0).getAsJsonObject().get("orderId").getAsString();
        NewUser.http("POST", "/stub/wallet_refund?orderId=" + orderId, null, null);
        ListView book = accountBook(minePage());
        String refund = book.getAdapter().getItem(0).toString();
        // The refund is now the newest entry, credited +5.00.
        assertTrue(refund, refund.startsWith("退款") && refund.contains("+5.00"));
        shadowOf(book).performItemClick(0);
        Background.settle();
        AccountBookDetailActivity detail = next(AccountBookDetailActivity.class);
        assertEquals(orderId, text(detail, R.id.tv_order_number));
        assertEquals("已退款", text(detail, R.id.tv_wallet_status));
    }

    @Test
    public void aUserWithoutOrdersIsToldSo() throws Exception {
        NewUser.register("noorder").signIn();
        Activity mine = minePage();
        mine.findViewById(R.id.mi_subscribe_order).performClick();
        ExpertSubscribeOrderActivity orders = next(ExpertSubscribeOrderActivity.class);
        assertEquals(View.VISIBLE, orders.findViewById(R.id.tv_order_null).getVisibility());
    }
}
