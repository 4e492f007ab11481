package com.daltazo.legion.ui.portfolio.detail;

import android.app.Activity;
import android.widget.EditText;

import com.daltazo.legion.R;
import com.daltazo.legion.support.NewUser;
import com.daltazo.legion.ui.expert.ExpertUsers;
import com.daltazo.legion.ui.portfolio.PortfolioEditorActivity;
import com.daltazo.legion.ui.trade.simulator.SimulatorHomeFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.daltazo.legion.ui.expert.ExpertUsers.text;
import static org.junit.Assert.assertEquals;

/** An expert opens their portfolio from the simulator's home and renames it. */
@RunWith(RobolectricTestRunner.class)
public class MyPortfolioDetailActivityTest {

    @Test
    public void portfolioOfTheSimulatedAccountIsShownAndRenamed() throws Exception {
        JsonObject expert = ExpertUsers.signUp("组合主");
        ExpertUsers.becomeExpert(expert);
        ExpertUsers.call("POST", "/legion/simulator_placement", ExpertUsers.token(expert), "requestId=p1"
                + "&securityId=sh600036&tradeType=BUY&priceType=PRICE_TYPE_PLACEMENT_MARKET&price=0&quantity=500");
        NewUser.clicksEnabled();
        SimulatorHomeFragment home = ExpertUsers.host(new SimulatorHomeFragment());
        home.getView().findViewById(R.id.tv_manager_portfolio).performClick();
        Activity portfolio = ExpertUsers.next();
        assertEquals(MyPortfolioDetailActivity.class, portfolio.getClass());
        assertEquals(ExpertUsers.userName(expert) + "的组合", text(portfolio, R.id.tv_title));
        assertEquals("招商银行", text(portfolio, R.id.tv_stock_name));

        portfolio.findViewById(R.id.bt_editor).performClick();
        PortfolioEditorActivity editor = (PortfolioEditorActivity) ExpertUsers.next();
        assertEquals("10", text(editor, R.id.et_amount));
        ((EditText) editor.findViewById(R.id.et_theme)).setText("价值精选");
        editor.findViewById(R.id.bt_confirm).performClick();
        ExpertUsers.settleUntil(ExpertUsers.finished(editor));
        home.getView().findViewById(R.id.tv_manager_portfolio).performClick();
        assertEquals("价值精选", text(ExpertUsers.next(), R.id.tv_title));
    }
}
