/*
 * Moves money from bank to broker and back on the transfer screen, then checks both moves in the
 * transfer history. Each direction and the history are radio tabs of one screen. The answer's
 * toast is read from the fragment in the content frame, not from the activity. Both successful
 * moves are made with a double tap, so the test also shows that the screen blocks a second
 * transfer while the first is still pending.
 */
package com.daltazo.legion.ui.trade.brokermenu.transfer;

import android.view.View;
import android.widget.ListView;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.trade.brokermenu.BrokerMenuActivity;
import com.daltazo.legion.ui.trade.real.RealTrade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

import static com.daltazo.legion.ui.trade.real.RealTrade.click;
import static com.daltazo.legion.ui.trade.real.RealTrade.text;
import static com.daltazo.legion.ui.trade.real.RealTrade.type;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TransferActivityTest {

    /**
     * The toast field belongs to the fragment shown for the current tab, so it is looked up there.
     */
    private static String toast(TransferActivity transfer) {
        return RealTrade.toast(transfer.getSupportFragmentManager().findFragmentById(R.id.fl_transferContent));
    }

    /**
     * Taps the transfer button twice: the second tap comes after the first one's click debounce
     * has ended, as it does a frame later on a device, but before the answer is shown.
     */
    private static void tapTwice(TransferActivity transfer) {
        // The first tap is not settled, so its request stays unanswered.
        transfer.findViewById(R.id.bt_transfer_to_broker).performClick();
        // ButterKnife's debounce blocks every click until this static runnable runs. Running it
        // now lets the second tap reach the screen's own handler.
        ReflectionHelpers.<Runnable>getStaticField(DebouncingOnClickListener.class, "ENABLE_AGAIN").run();
        // This second tap settles, which answers both requests.
        click(transfer, R.id.bt_transfer_to_broker);
    }

    @Test
    public void moneyMovedBankToBrokerAndBackIsListedInTheTransferHistory() throws Exception {
        RealTrade.signUpAndBind(0, "880005", "123456");
        BrokerMenuActivity menu = Robolectric.buildActivity(BrokerMenuActivity.class).setup().get();
        click(menu, R.id.fl_transfer);
        TransferActivity transfer = RealTrade.follow(TransferActivity.class);

        // bank -> broker, first with a wrong bank password
        assertEquals("工商银行", text(transfer.getWindow().getDecorView(), R.id.at_banks));
        type(transfer, R.id.et_transfer_amount, "3000");
        type(transfer, R.id.et_bank_password, "111111");
        click(transfer, R.id.bt_transfer_to_broker);
        assertEquals("银行密码错误", toast(transfer));
        // Only the password box changes; the 3000 typed before stays in the amount box.
        type(transfer, R.id.et_bank_password, "654321");
        // a second tap while the transfer is pending moves nothing more
        tapTwice(transfer);
        assertEquals("转账成功", toast(transfer));

        // broker -> bank, with the trade password
        click(transfer, R.id.rb_transfer_to_bank);
        // 53000.00 is the earlier 50000 plus one 3000 transfer, so the duplicate tap moved
        // nothing.
        assertEquals("53000.00", text(transfer.getWindow().getDecorView(), R.id.tv_actual_cash));
        type(transfer, R.id.et_transfer_amount, "1000.50");
        // In this direction the box takes the trade password the account was bound with.
        type(transfer, R.id.et_bank_password, "123456");
        tapTwice(transfer);
        assertEquals("转账成功", toast(transfer));

        click(transfer, R.id.rb_transfer_query);
        // The history lists the newest first: the 1000.50 move to the bank comes before the
        // 3000.00 move to the broker.
        List<View> rows = RealTrade.rows((ListView) transfer.findViewById(R.id.xlv_transfer_query));
        assertEquals(2, rows.size());
        assertEquals("证券转银行", text(rows.get(0), R.id.tv_business_type));
        assertEquals("1000.50", text(rows.get(0), R.id.tv_amount));
        assertEquals("银行转证券", text(rows.get(1), R.id.tv_business_type));
        assertEquals("3000.00", text(rows.get(1), R.id.tv_amount));
    }
}
