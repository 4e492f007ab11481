package com.daltazo.legion.ui.expert;

import android.view.View;
import android.webkit.WebView;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.expert.detail.ExpertOwnDetailActivity;
import com.daltazo.legion.ui.mine.MyHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.daltazo.legion.ui.expert.ExpertUsers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user applies to become an expert from the mine page. */
@RunWith(RobolectricTestRunner.class)
public class ApplyExpertActivityTest {

    @Test
    public void userBecomesAnExpertOnce() throws Exception {
        ExpertUsers.signUp("申请人");
        MyHomeFragment mine = ExpertUsers.host(new MyHomeFragment());
        mine.getView().findViewById(R.id.mi_apply_expert).performClick();
        ApplyExpertActivity apply = (ApplyExpertActivity) ExpertUsers.next();
        assertTrue(shadowOf((WebView) apply.findViewById(R.id.wv_webview)).getLastLoadedUrl()
                .endsWith("/html/expert/apply.html"));
        assertEquals(View.VISIBLE, apply.findViewById(R.id.bt_apply_expert).getVisibility());
        apply.findViewById(R.id.bt_apply_expert).performClick();
        ExpertUsers.settleUntil(ExpertUsers.finished(apply));

        mine.getView().findViewById(R.id.mi_own_home).performClick();
        ExpertOwnDetailActivity own = (ExpertOwnDetailActivity) ExpertUsers.next();
        assertEquals("跟单费 ：10元/月", text(own, R.id.tv_subscribe_charge));
        // An expert cannot apply again: the page opens without the button.
        mine.getView().findViewById(R.id.mi_apply_expert).performClick();
        assertEquals(View.GONE, ExpertUsers.next().findViewById(R.id.bt_apply_expert).getVisibility());
    }
}
