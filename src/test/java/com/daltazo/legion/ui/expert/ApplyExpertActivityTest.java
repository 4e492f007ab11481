/*
 * Walks one user through becoming an expert, using ExpertUsers to host fragments, take the next
 * started screen and settle until a condition holds. The user applies from MyHomeFragment, after
 * which the own page and the apply page reflect the expert state. After a fresh login,
 * MainActivity and newly hosted fragments must read that state back from the server.
 */
package com.daltazo.legion.ui.expert;

import android.view.View;
import android.webkit.WebView;

import com.daltazo.legion.R;
import com.daltazo.legion.support.Background;
import com.daltazo.legion.support.NewUser;
import com.daltazo.legion.support.StubServer;
import com.daltazo.legion.ui.MainActivity;
import com.daltazo.legion.ui.expert.detail.ExpertOwnDetailActivity;
import com.daltazo.legion.ui.mine.MyHomeFragment;
import com.daltazo.legion.ui.trade.TradeHomeFragment;
import com.daltazo.legion.ui.trade.simulator.SimulatorHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.daltazo.legion.ui.expert.ExpertUsers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user applies to become an expert from the mine page. */
@RunWith(RobolectricTestRunner.class)
public class ApplyExpertActivityTest {

    @Test
    public void userBecomesAnExpertOnce() throws Exception {
        StubServer.ensureStarted();
        NewUser user = NewUser.register("申请人");
        user.signIn();
        // the home screen loads the trade accounts, as on every start
        Robolectric.buildActivity(MainActivity.class).setup();
        Background.settle();
        // A new fragment instance is hosted so it reads the account state current at this point.
        MyHomeFragment mine = ExpertUsers.host(new MyHomeFragment());
        mine.getView().findViewById(R.id.mi_apply_expert).performClick();
        ApplyExpertActivity apply = (ApplyExpertActivity) ExpertUsers.next();
        assertTrue(shadowOf((WebView) apply.findViewById(R.id.wv_webview)).getLastLoadedUrl()
                .endsWith("/html/expert/apply.html"));
        assertEquals(View.VISIBLE, apply.findViewById(R.id.bt_apply_expert).getVisibility());
        apply.findViewById(R.id.bt_apply_expert).performClick();
        // Waits until the apply screen has finished after the button press.
        ExpertUsers.settleUntil(ExpertUsers.finished(apply));

        mine.getView().findViewById(R.id.mi_own_home).performClick();
        ExpertOwnDetailActivity own = (ExpertOwnDetailActivity) ExpertUsers.next();
        // The own page now shows the expert's subscription charge.
        assertEquals("跟单费 ：10元/月", text(own, R.id.tv_subscribe_charge));
        // An expert cannot apply again: the page opens without the button.
        mine.getView().findViewById(R.id.mi_apply_expert).performClick();
        // The same row opens the apply page again, now without its button.
        assertEquals(View.GONE, ExpertUsers.next().findViewById(R.id.bt_apply_expert).getVisibility());

        // Logged in again, the app knows an expert: no apply row, the own page's tabs, and the
        // simulated account (not the contest) with its portfolio manager.
        Robolectric.buildActivity(MainActivity.class, user.logIn()).setup();
        Background.settle();
        // Hosted anew after the new login, so the fragment reads the refreshed account.
        mine = ExpertUsers.host(new MyHomeFragment());
        assertEquals(View.GONE, mine.getView().findViewById(R.id.mi_apply_expert).getVisibility());
        mine.getView().findViewById(R.id.mi_own_home).performClick();
        assertEquals(View.VISIBLE, ExpertUsers.next().findViewById(R.id.mdt_bar).getVisibility());
        TradeHomeFragment trade = ExpertUsers.host(new TradeHomeFragment());
        // No contest child fragment is added for an expert; the simulator one is looked up
        // instead.
        assertNull(trade.getChildFragmentManager().findFragmentByTag(TradeHomeFragment.CONTEST));
        SimulatorHomeFragment simulator = (SimulatorHomeFragment) trade.getChildFragmentManager()
                .findFragmentByTag(TradeHomeFragment.SIMULATOR);
        // The fragment is told it is visible to the user before its portfolio-manager row is
        // checked.
        simulator.setUserVisibleHint(true);
        assertEquals(View.VISIBLE, simulator.getView().findViewById(R.id.tv_manager_portfolio).getVisibility());
    }
}
