/*
 * Binds a broker account through BindActivity and checks what the app stores and which screen it
 * opens next, once with a right and once with a wrong trade password. Stored accounts are read
 * back through a new TradeAccountDataProvider over the default SharedPreferences.
 */
package com.daltazo.legion.ui.trade.real;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.apis.legion.trade.TradeAccountResult;
import com.daltazo.legion.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindActivityTest {

    /**
     * Builds a new provider for each read, over the application's default SharedPreferences.
     */
    private static TradeAccountDataProvider tradeAccounts() {
        return new TradeAccountDataProvider(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void bindingABrokerAccountAddsItToTheTradeAccountsAndSwitchesToRealTrading() throws Exception {
        RealTrade.signUp();
        BindActivity activity = RealTrade.bind(0, "880002", "111111");

        assertEquals("交易登录成功", RealTrade.toast(activity.getSupportFragmentManager().findFragmentById(com.daltazo.legion.R.id.fg_trade_login)));
        // The bound account is stored as the actual trade account: not a simulator, and with a
        // positive trading id.
        TradeAccountResult real = tradeAccounts().getActualTradeAccount();
        assertNotNull(real);
        assertFalse(real.isSimulator());
        assertTrue(real.getTradingId() > 0);
        // The provider's own mode flag also switches away from the simulator.
        assertFalse(tradeAccounts().isSimulator());
        // After success the screen starts MainActivity with changePosition set to true.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("changePosition", false));
    }

    @Test
    public void aWrongTradePasswordIsRefused() throws Exception {
        RealTrade.signUp();
        BindActivity activity = RealTrade.bind(1, "660001", "000000");

        assertEquals("交易密码错误", RealTrade.toast(activity.getSupportFragmentManager().findFragmentById(com.daltazo.legion.R.id.fg_trade_login)));
        // A refused login stores no account and starts no screen.
        assertNull(tradeAccounts().getActualTradeAccount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
