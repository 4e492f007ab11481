package com.daltazo.legion.ui.expert.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.daltazo.legion.R;
import com.daltazo.legion.support.Screens;
import com.daltazo.legion.ui.expert.ExpertUsers;
import com.daltazo.legion.ui.forum.ForumReplyActivity;
import com.daltazo.legion.ui.web.LegionWebView;
import com.daltazo.legion.ui.web.LegionWebViewActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.daltazo.legion.ui.expert.ExpertUsers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new user opens an expert's page from a forum post and from a link in a web page. */
@RunWith(RobolectricTestRunner.class)
public class ExpertPagesTest {

    /** The expert's header on the home page opens the portfolio: profit shown, positions locked. */
    private static void openPortfolio(Activity home, JsonObject user, String accountNo) throws Exception {
        // The header click starts the portfolio screen, which next builds and settles.
        home.findViewById(R.id.ll_header).performClick();
        Activity detail = ExpertUsers.next();
        JsonObject expert = JsonParser.parseString(ExpertUsers.call("GET", "/legion/expert?accountNo=" + accountNo,
                ExpertUsers.token(user), null)).getAsJsonObject();
        assertEquals(expert.get("createUserName").getAsString(), text(detail, R.id.tv_nick_name));
        // yieldRate as the server returns it plus a percent sign, e.g. 12.5 is shown as 12.5%.
        assertEquals(expert.get("yieldRate").getAsString() + "%", text(detail, R.id.tv_sum_return));
        // startsWith allows the screen to add text after the portfolio name.
        assertTrue(text(detail, R.id.tv_portfolio_name).startsWith(expert.get("name").getAsString()));
        assertEquals(expert.get("followButtonText").getAsString(), text(detail, R.id.tv_follow_button));
        // For this newly signed-up user the lock is shown and the positions are hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fl_lock).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_position_parent).getVisibility());
    }

    @Test
    public void postAuthorOpensTheExpertsPortfolio() throws Exception {
        JsonObject user = ExpertUsers.signUp("读帖人");
        // Opens post 1 directly through its POST_ID extra.
        Intent post = new Intent(RuntimeEnvironment.getApplication(), ForumReplyActivity.class)
                .putExtra(ForumReplyActivity.POST_ID, "1");
        Activity forum = Robolectric.buildActivity(ForumReplyActivity.class, post).setup().get();
        Screens.settle();
        assertEquals("趋势猎手", text(forum, R.id.tv_post_user_name));
        // Tapping the author's portrait starts the expert's home screen, checked by class below.
        forum.findViewById(R.id.iv_portrait).performClick();
        Activity home = ExpertUsers.next();
        assertEquals(ExpertHomeActivity.class, home.getClass());
        assertEquals("趋势猎手", text(home, R.id.tv_expert_name));
        openPortfolio(home, user, "80002");
    }

    @Test
    public void webLinkOpensTheExpertsPortfolio() throws Exception {
        JsonObject user = ExpertUsers.signUp("看网页");
        String page = "/legion/html/activity/expert.html";
        Intent web = new Intent(RuntimeEnvironment.getApplication(), LegionWebViewActivity.class)
                .putExtra(LegionWebView.URL, System.getProperty("legion.server") + page);
        WebView view = (WebView) Robolectric.buildActivity(LegionWebViewActivity.class, web).setup().get()
                .findViewById(R.id.wv_webView);
        // The link of the page the web view shows, tapped: the web view asks its client.
        Matcher link = Pattern.compile("href=\"(legion://user[^\"]*)\"").matcher(ExpertUsers.call("GET", page, null, null));
        assertTrue(link.find());
        // The link is handed to the web view's client as a tap would hand it; true means the
        // client handled it itself, here by starting the expert's home screen.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link.group(1)));
        Activity home = ExpertUsers.next();
        assertEquals("价值老罗", text(home, R.id.tv_expert_name));
        openPortfolio(home, user, "80001");
    }
}
