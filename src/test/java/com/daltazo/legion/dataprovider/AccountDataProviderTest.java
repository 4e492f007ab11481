/*
 * Checks that AccountDataProvider keeps its state only in the SharedPreferences it is given. A
 * fresh instance over the same file sees an earlier login until clear, and a visitor token counts
 * as a visitor, not a login.
 */
package com.daltazo.legion.dataprovider;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltazo.legion.http.apis.legion.account.TokenResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountDataProviderTest {

    /**
     * Robolectric starts each test with a new application, so this preferences file begins empty
     * in each test.
     */
    private final SharedPreferences preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("account-test", Context.MODE_PRIVATE);

    /**
     * Both tests use user "7" with token "token-7"; only the visitor flag differs.
     */
    private static TokenResult token(boolean visitor) {
        TokenResult result = new TokenResult();
        result.setUserId("7");
        result.setUserToken("token-7");
        result.setVisitor(visitor);
        return result;
    }

    @Test
    public void loginIsKeptAcrossANewInstanceUntilCleared() {
        new AccountDataProvider(preferences).loginSuccess(token(false));
        AccountDataProvider again = new AccountDataProvider(preferences);
        assertTrue(again.isLogin());
        assertEquals("token-7", again.current().getUserToken());
        again.clear();
        assertFalse(new AccountDataProvider(preferences).isLogin());
    }

    @Test
    public void visitorIsNotLoggedIn() {
        AccountDataProvider provider = new AccountDataProvider(preferences);
        provider.loginSuccess(token(true));
        assertTrue(provider.isVisitor());
        assertFalse(provider.isLogin());
    }
}
