/*
 * Opens TradeHomeFragment through SimulatorUser while it is hidden, as a pager would show it, and
 * checks that the contest child shows a start button because the contest has already begun.
 * Tapping it asks MainActivity for the trade tab; once the fragment is made visible its simulator
 * child shows a new account's 1,000,000.00 in total and available assets.
 */
package com.daltazo.legion.ui.trade;

import android.view.View;

import com.daltazo.legion.R;
import com.daltazo.legion.support.Screens;
import com.daltazo.legion.ui.MainActivity;
import com.daltazo.legion.ui.trade.contest.ContestFragment;
import com.daltazo.legion.ui.trade.simulator.SimulatorHomeFragment;
import com.daltazo.legion.ui.trade.simulator.SimulatorUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.daltazo.legion.ui.trade.simulator.SimulatorUser.click;
import static com.daltazo.legion.ui.trade.simulator.SimulatorUser.next;
import static com.daltazo.legion.ui.trade.simulator.SimulatorUser.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TradeHomeFragmentTest {

    @Test
    public void aNewUserJoinsTheRunningContestAndGetsTheSimulatedAccount() throws Exception {
        SimulatorUser user = new SimulatorUser();
        TradeHomeFragment trade = new TradeHomeFragment();
        // as a pager does, the hint is set before the fragment is added
        trade.setUserVisibleHint(false);
        user.open(trade);
        // The contest child is found under the tag TradeHomeFragment uses.
        ContestFragment contest = (ContestFragment) trade.getChildFragmentManager().findFragmentByTag(TradeHomeFragment.CONTEST);
        // the stand-in's contest has begun: no countdown, the start button instead
        assertEquals(View.GONE, contest.getView().findViewById(R.id.llt_count_down_parent).getVisibility());
        click(contest.getView(), R.id.btn_start);
        // The started intent carries the trade position under the home position extra.
        assertEquals(MainActivity.POSITION_TRADE, next().getStringExtra(MainActivity.HOME_POSITION));

        // Making the fragment visible is what shows the simulator in place of the contest.
        trade.setUserVisibleHint(true);
        Screens.settle();
        SimulatorHomeFragment home = (SimulatorHomeFragment) trade.getChildFragmentManager().findFragmentByTag(TradeHomeFragment.SIMULATOR);
        // Once visible, the contest is hidden and the simulator home is shown.
        assertTrue(contest.isHidden());
        assertEquals("1,000,000.00", text(home.getView(), R.id.tv_total_asset));
        assertEquals("1,000,000.00", text(home.getView(), R.id.tv_available));
    }
}
