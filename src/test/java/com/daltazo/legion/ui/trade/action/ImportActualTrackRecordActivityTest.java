/*
 * Walks the import of a month's real trading record for a bound broker account through each toast
 * the screen gives. The year and month fields are filled in turn, and the import button is pressed
 * after each change.
 */
package com.daltazo.legion.ui.trade.action;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.trade.real.RealTrade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.daltazo.legion.ui.trade.real.RealTrade.click;
import static com.daltazo.legion.ui.trade.real.RealTrade.type;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ImportActualTrackRecordActivityTest {

    @Test
    public void aMonthOfTheBoundAccountIsRequestedOnceAndNotInTheFuture() throws Exception {
        RealTrade.signUpAndBind(1, "660003", "135790");
        ImportActualTrackRecordActivity screen = Robolectric.buildActivity(ImportActualTrackRecordActivity.class).setup().get();
        type(screen, R.id.et_year, "2016");
        click(screen, R.id.btn_import);
        // A year without a month is refused with a request to fill in the time.
        assertEquals("请填写要导入的时间", RealTrade.toast(screen));
        type(screen, R.id.et_month, "4");
        click(screen, R.id.btn_import);
        assertEquals("导入申请已提交，请在第二个交易日查看", RealTrade.toast(screen));
        // Requesting the same month again is refused as already submitted.
        click(screen, R.id.btn_import);
        assertEquals("2016年4月的业绩已提交导入申请", RealTrade.toast(screen));
        type(screen, R.id.et_month, "6");
        click(screen, R.id.btn_import);
        // Month 6 is refused as a future month against the server's clock, while month 4 was
        // accepted.
        assertEquals("不能导入未来月份的业绩", RealTrade.toast(screen));
    }
}
