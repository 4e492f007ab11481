/*
 * Tests an expert's portfolio screens, with the account state set up through server calls before
 * any UI is shown. The simulator home fragment is hosted alone, and its portfolio link opens the
 * detail screen, which ExpertUsers.next follows. The first test renames the portfolio through the
 * editor and reopens it. The second moves the stub server's clock to place two buys at different
 * times. It compares the costs the detail screen shows with those the server reports, then checks
 * that the history screen lists both fills.
 */
package com.daltazo.legion.ui.portfolio.detail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.daltazo.legion.R;
import com.daltazo.legion.support.Background;
import com.daltazo.legion.support.NewUser;
import com.daltazo.legion.ui.expert.ExpertHistoryActivity;
import com.daltazo.legion.ui.expert.ExpertUsers;
import com.daltazo.legion.ui.portfolio.PortfolioEditorActivity;
import com.daltazo.legion.ui.trade.simulator.SimulatorHomeFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import static com.daltazo.legion.ui.expert.ExpertUsers.text;
import static org.junit.Assert.assertEquals;

/** An expert opens their portfolio from the simulator's home and renames it. */
@RunWith(RobolectricTestRunner.class)
public class MyPortfolioDetailActivityTest {

    @Test
    public void portfolioOfTheSimulatedAccountIsShownAndRenamed() throws Exception {
        JsonObject expert = ExpertUsers.signUp("组合主");
        ExpertUsers.becomeExpert(expert);
        // A market buy of 500 shares gives the simulated account a position, so the portfolio has
        // a stock to show.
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
        // The editor is prefilled with an amount of 10.
        assertEquals("10", text(editor, R.id.et_amount));
        ((EditText) editor.findViewById(R.id.et_theme)).setText("价值精选");
        editor.findViewById(R.id.bt_confirm).performClick();
        // Confirming saves on the server and closes the editor. Waiting until it has finished
        // ensures the rename is stored before the portfolio is reopened.
        ExpertUsers.settleUntil(ExpertUsers.finished(editor));
        home.getView().findViewById(R.id.tv_manager_portfolio).performClick();
        assertEquals("价值精选", text(ExpertUsers.next(), R.id.tv_title));
    }

    /** Two buys filled at earlier market times: each position shows its own cost; both fills are listed. */
    @Test
    public void positionsShowTheirCostAndTheFillsAreTheExpertsPlacements() throws Exception {
        JsonObject expert = ExpertUsers.signUp("调仓者");
        ExpertUsers.becomeExpert(expert);
        // The current stub clock is read first so it can be put back afterwards.
        String clock = JsonParser.parseString(ExpertUsers.call("GET", "/stub/clock", null, null))
                .getAsJsonObject().get("clock").getAsString();
        try {
            buyAt("10:00", expert, "sz150019", 1000);
            buyAt("11:00", expert, "sh600036", 500);
        } finally {
            // Restores the clock even if a buy fails, so later tests don't run at a moved time.
            ExpertUsers.call("PUT", "/stub/clock?time=" + clock, null, null);
        }
        Map<String, BigDecimal> costs = new HashMap<>();
        // The server's positions give each security's cost price, keyed by the name the rows
        // display.
        for (JsonElement held : JsonParser.parseString(ExpertUsers.call("GET", "/legion/simulator_position?fields=sec",
                ExpertUsers.token(expert), null)).getAsJsonObject().getAsJsonArray("securities")) {
            costs.put(held.getAsJsonObject().get("name").getAsString(), held.getAsJsonObject().get("costPrice").getAsBigDecimal());
        }
        NewUser.clicksEnabled();
        ExpertUsers.host(new SimulatorHomeFragment()).getView().findViewById(R.id.tv_manager_portfolio).performClick();
        Activity portfolio = ExpertUsers.next();
        ViewGroup positions = (ViewGroup) portfolio.findViewById(R.id.ll_position);
        assertEquals(2, positions.getChildCount());
        for (int i = 0; i < positions.getChildCount(); i++) {
            View row = positions.getChildAt(i);
            // compareTo is used because BigDecimal.equals also compares scale, and the row's text
            // may carry a different number of decimals than the server's value.
            assertEquals(0, costs.get(text(row, R.id.tv_stock_name)).compareTo(new BigDecimal(text(row, R.id.tv_cost_price))));
        }
        assertEquals(2, ((ViewGroup) portfolio.findViewById(R.id.ll_placement_parent)).getChildCount());

        ExpertHistoryActivity history = Robolectric.buildActivity(ExpertHistoryActivity.class).setup().get();
        Background.settle();
        ExpandableListView days = (ExpandableListView) history.findViewById(R.id.eList_portfolio_history);
        // Both buys fall in the first day group of the history.
        assertEquals(2, days.getExpandableListAdapter().getChildrenCount(0));
    }

    private static void buyAt(String time, JsonObject user, String securityId, int quantity) throws Exception {
        ExpertUsers.call("PUT", "/stub/clock?time=" + time, null, null);
        // The security id doubles as the request id, so the two buys never share one.
        ExpertUsers.call("POST", "/legion/simulator_placement", ExpertUsers.token(user), "requestId=" + securityId
                + "&securityId=" + securityId + "&tradeType=BUY&priceType=PRICE_TYPE_PLACEMENT_MARKET&price=0&quantity=" + quantity);
    }
}
