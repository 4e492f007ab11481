/*
 * Tests that an expert's name and subscription fee can be edited from their own page and show
 * there afterwards. It also checks that an empty name and a fee of 600 are refused with a toast
 * and leave the saved values unchanged. The editors are reached by the same clicks a user makes:
 * the edit menu then the name row, or the fee area then the price row. ExpertUsers.next picks up
 * each screen in turn. save types a value, taps save and waits either for the editor to close or
 * for a toast.
 */
package com.daltazo.legion.ui.expert.edit;

import android.widget.EditText;

import com.daltazo.legion.R;
import com.daltazo.legion.support.Screens;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.expert.ExpertUsers;
import com.daltazo.legion.ui.expert.detail.ExpertOwnDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.daltazo.legion.ui.expert.ExpertUsers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** An expert edits the name and the subscription fee from their own page. */
@RunWith(RobolectricTestRunner.class)
public class ExpertProfileEditTest {

    private static ExpertOwnDetailActivity ownPage() {
        ExpertOwnDetailActivity page = Robolectric.buildActivity(ExpertOwnDetailActivity.class).setup().get();
        Screens.settle();
        return page;
    }

    private static ExpertNameEditorActivity nameEditor() {
        ExpertOwnDetailActivity page = ownPage();
        // The menu item is driven directly through onOptionsItemSelected, using the page's own
        // findMenu lookup.
        page.onOptionsItemSelected(page.findMenu(R.id.m_edit));
        ExpertUsers.next().findViewById(R.id.ll_edit_name).performClick();
        return (ExpertNameEditorActivity) ExpertUsers.next();
    }

    private static ExpertPriceEditorActivity priceEditor() {
        // The fee area opens a settings screen, whose price row opens the editor.
        ownPage().findViewById(R.id.fl_subscribe_charge).performClick();
        ExpertUsers.next().findViewById(R.id.ll_edit_price).performClick();
        return (ExpertPriceEditorActivity) ExpertUsers.next();
    }

    private static void save(LegionActivity editor, int field, String value, boolean closes) throws Exception {
        ((EditText) editor.findViewById(field)).setText(value);
        editor.findViewById(R.id.bt_save).performClick();
        // Success closes the editor and a refusal leaves it open with a toast, so the wait
        // condition follows the expected outcome.
        ExpertUsers.settleUntil(closes ? ExpertUsers.finished(editor) : ExpertUsers.toasted(editor));
    }

    @Test
    public void nameAndFeeAreChanged() throws Exception {
        JsonObject expert = ExpertUsers.signUp("改资料");
        ExpertUsers.becomeExpert(expert);
        // The account number is appended so the name differs for every user.
        String name = "老罗二号" + ExpertUsers.accountNo(expert);
        save(nameEditor(), R.id.et_expert_name, name, true);
        ExpertPriceEditorActivity fees = priceEditor();
        // The editor starts from a new expert's fee, 10.
        assertEquals("10", text(fees, R.id.et_subscribe_price));
        save(fees, R.id.et_subscribe_price, "25", true);

        // A newly built page, so both values are read back from the server.
        ExpertOwnDetailActivity page = ownPage();
        assertEquals(name, text(page, R.id.tv_nick_name));
        assertEquals("跟单费 ：25元/月", text(page, R.id.tv_subscribe_charge));
    }

    @Test
    public void emptyNameAndTooHighFeeAreRefused() throws Exception {
        JsonObject expert = ExpertUsers.signUp("空名字");
        ExpertUsers.becomeExpert(expert);
        ExpertNameEditorActivity names = nameEditor();
        // Empty name; closes is false, so the wait ends on the toast.
        save(names, R.id.et_expert_name, "", false);
        assertEquals("姓名不能为空", ExpertUsers.toast(names));
        assertFalse(names.isFinishing());

        ExpertPriceEditorActivity fees = priceEditor();
        save(fees, R.id.et_subscribe_price, "600", false);
        assertEquals("跟单价格不能超过500元", ExpertUsers.toast(fees));
        assertFalse(fees.isFinishing());

        // The fresh page still shows the sign-up name and the fee of 10, so neither refused value
        // was saved.
        ExpertOwnDetailActivity page = ownPage();
        assertEquals(ExpertUsers.userName(expert), text(page, R.id.tv_nick_name));
        assertEquals("跟单费 ：10元/月", text(page, R.id.tv_subscribe_charge));
    }
}
