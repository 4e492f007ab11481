/*
 * Lends cash through a Shanghai repo from the broker menu, then checks that the Shenzhen repo
 * screen offers only what is left. A list row opens a detail screen whose available amount and
 * default lend amount come from the account's cash. An amount that is not a whole Shanghai lot is
 * refused before the confirmation dialog appears. The lend itself goes through the dialog tagged
 * repoDialog.
 */
package com.daltazo.legion.ui.trade.brokermenu.repo;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.trade.brokermenu.BrokerMenuActivity;
import com.daltazo.legion.ui.trade.real.RealTrade;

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
public class RepoActivityTest {

    /**
     * Clicks the row through the list's item-click path, passing the index as both position and
     * id, then opens the screen that the click started.
     */
    private static RepoActivity open(RepoListActivity list, int row) {
        ListView lv = (ListView) list.findViewById(R.id.lv_list);
        lv.performItemClick(RealTrade.rows(lv).get(row), row, row);
        return RealTrade.follow(RepoActivity.class);
    }

    @Test
    public void cashLentThroughAShanghaiRepoLeavesLessToLendInShenzhen() throws Exception {
        RealTrade.signUpAndBind(0, "880006", "123456");
        BrokerMenuActivity menu = Robolectric.buildActivity(BrokerMenuActivity.class).setup().get();
        click(menu, R.id.fl_repo);
        RepoListActivity list = RealTrade.follow(RepoListActivity.class);
        List<View> rows = RealTrade.rows((ListView) list.findViewById(R.id.lv_list));
        assertEquals(2, rows.size());
        assertEquals("GC001", text(rows.get(0), R.id.tv_name));
        assertEquals("3.050%", text(rows.get(0), R.id.tv_interest_rate));

        RepoActivity repo = open(list, 0);
        View screen = repo.getWindow().getDecorView();
        // 250000 in cash rounds down to two lots of 100000, so 20万 is offered and filled in as the
        // default amount.
        assertEquals("20万", text(screen, R.id.tv_lend_available));
        assertEquals("200000", text(screen, R.id.et_lend_money_amount));
        type(repo, R.id.et_lend_money_amount, "150000");
        click(repo, R.id.btn_lend_action);
        // 150000 is one and a half lots, so the screen refuses it with a toast and shows no
        // dialog.
        assertEquals("交易沪市国债，借出资金必须为10万元的整数倍", RealTrade.toast(repo));
        type(repo, R.id.et_lend_money_amount, "200000");
        click(repo, R.id.btn_lend_action);
        DialogFragment confirm = (DialogFragment) repo.getSupportFragmentManager().findFragmentByTag("repoDialog");
        // The confirm button sends the lend request, and settle then waits for its answer.
        confirm.getView().findViewById(R.id.bt_confirm_lend).performClick();
        RealTrade.settle();
        assertEquals("借出成功", RealTrade.toast(repo));

        // 250000 - 200000 - 2.00 commission leaves 49998: 49 lots of 1000 in Shenzhen
        click(list, R.id.rb_repo_sz);
        // Switching the tab reloads the list activity kept from before, now with Shenzhen rows,
        // and its first row is opened afresh.
        assertEquals("R-001", text(RealTrade.rows((ListView) list.findViewById(R.id.lv_list)).get(0), R.id.tv_name));
        assertEquals("4万9000", text(open(list, 0).getWindow().getDecorView(), R.id.tv_lend_available));
    }
}
