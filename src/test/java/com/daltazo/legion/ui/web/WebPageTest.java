/*
 * Opens promotion pages from the home banner and checks that links inside them start the app's own
 * screens. openBannerPage clicks the banner images one by one until the started intent's URL extra
 * ends with the wanted page, then builds LegionWebViewActivity from that intent. tapLink fetches
 * that page's HTML from the server, finds the link by its id with a regular expression and hands
 * its href to the view's WebViewClient. The client must claim the link and start the screen, whose
 * intent each test then reads from the application.
 */
package com.daltazo.legion.ui.web;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.daltazo.legion.R;
import com.daltazo.legion.support.NewUser;
import com.daltazo.legion.ui.expert.detail.ExpertHomeActivity;
import com.daltazo.legion.ui.forum.ForumScreens;
import com.daltazo.legion.ui.marketdata.stock.StockActivity;
import com.daltazo.legion.ui.widget.BannerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home banner opens the stand-in's promotion pages in LegionWebViewActivity, and a link there
 * opens the app's own screen. A WebView runs no page under Robolectric: the test fetches the page
 * the view was told to load and gives its link to the view's client, as a tap would.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /**
     * The application whose queue of started activities every click is read from.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    @Before
    public void signIn() throws Exception {
        // Every test starts signed in, before the banner and the pages are loaded.
        ForumScreens.signIn();
    }

    /** Taps the banner pages until one opens the page whose address ends with page. */
    private LegionWebView openBannerPage(String page) {
        BannerFragment banner = ForumScreens.host(new BannerFragment(), BannerFragment.DONGWU_TOP);
        // The banner's first child holds the pages, and each page holds an iv_banner image to
        // click.
        ViewGroup pages = (ViewGroup) ((ViewGroup) banner.getView().findViewById(R.id.ad_banner)).getChildAt(0);
        Intent opened = null;
        for (int i = 0; i < pages.getChildCount() && opened == null; i++) {
            pages.getChildAt(i).findViewById(R.id.iv_banner).performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            // Every click must start an activity, or getStringExtra on the null intent throws; an
            // intent for another page is dropped and the next page tried.
            opened = intent.getStringExtra(LegionWebView.URL).endsWith(page) ? intent : null;
        }
        // If no page matched, opened is still null and this line throws NullPointerException.
        assertEquals(LegionWebViewActivity.class.getName(), opened.getComponent().getClassName());
        return (LegionWebView) Robolectric.buildActivity(LegionWebViewActivity.class, opened).setup().get()
                .findViewById(R.id.wv_webView);
    }

    /** Fetches the page the view loaded and taps its link of that id. */
    private static void tapLink(LegionWebView view, String id) throws Exception {
        ShadowWebView shadow = shadowOf(view);
        // Dropping the legion.server prefix gives the path the page was loaded from.
        String path = shadow.getLastLoadedUrl().substring(System.getProperty("legion.server").length());
        // The pattern matches only an anchor written with id before href, both in double quotes.
        Matcher link = Pattern.compile("id=\"" + id + "\" href=\"([^\"]+)\"").matcher(NewUser.http("GET", path, null, null));
        assertTrue(link.find());
        // HTML writes & as &amp; inside attributes, so it is turned back before the link reaches
        // the client; true means the client handled the link itself.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, link.group(1).replace("&amp;", "&")));
    }

    @Test
    public void bannerPageLinkOpensTheExpert() throws Exception {
        tapLink(openBannerPage("/html/activity/expert.html"), "expert-link");
        Intent expert = shadowOf(app).getNextStartedActivity();
        assertEquals(ExpertHomeActivity.class.getName(), expert.getComponent().getClassName());
        assertEquals("80001", expert.getStringExtra("dxs_accountno"));
    }

    @Test
    public void bannerPageLinkOpensTheSecurity() throws Exception {
        tapLink(openBannerPage("/html/activity/security.html"), "security-link");
        Intent security = shadowOf(app).getNextStartedActivity();
        assertEquals(StockActivity.class.getName(), security.getComponent().getClassName());
        assertEquals("sh600519", security.getStringExtra("__securityId__"));
    }
}
