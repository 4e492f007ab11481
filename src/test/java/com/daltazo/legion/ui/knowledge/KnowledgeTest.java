/*
 * Signs in a new user before each test and checks lesson screens against the server's data,
 * following taps from screen to screen through the application's list of started activities. The
 * chart test runs the started KLineService by hand, since Robolectric only records started
 * services. The stopped-screen test first blocks every worker of the app's background pool with
 * Background.hold, so the case loads only after the screen has been stopped, then waits for that
 * load with Background.settle before bringing the screen back. The paging and rating tests check
 * both what is sent and what is shown when the screen is opened again.
 */
package com.daltazo.legion.ui.knowledge;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.daltazo.legion.R;
import com.daltazo.legion.support.Background;
import com.daltazo.legion.support.Frames;
import com.daltazo.legion.support.NewUser;
import com.daltazo.legion.ui.MainActivity;
import com.daltazo.legion.ui.MainTableBar;
import com.daltazo.legion.ui.chart.KLineService;
import com.daltazo.legion.ui.expert.detail.ExpertHomeActivity;
import com.daltazo.legion.ui.forum.ForumScreens;
import com.daltazo.legion.ui.marketdata.stock.fragments.StockKLineFragment;
import com.daltazo.view.ProperRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;
import java.util.concurrent.CountDownLatch;

import static com.daltazo.legion.ui.forum.ForumScreens.column;
import static com.daltazo.legion.ui.forum.ForumScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lessons: the home card and its case with the chart and comments, rating, the explore screen. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Used by the paging test to add case comments over HTTP as this account.
     */
    private NewUser user;

    @Before
    public void signIn() throws Exception {
        user = ForumScreens.signIn();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void caseOpensFromTheHomeCardWithItsChart() {
        MainActivity home = open(MainActivity.class, new Intent(app, MainActivity.class));
        // Keeps the view of the last KonwledgePageFragment whose title matches; card stays null if
        // none does.
        Fragment knowledge = home.getSupportFragmentManager().findFragmentByTag(MainTableBar.MAIN_KNOWLEDGE_TAG);
        View card = null;
        for (Fragment page : knowledge.getChildFragmentManager().getFragments()) {
            View title = page instanceof KonwledgePageFragment ? page.getView().findViewById(R.id.tv_knowledge_title) : null;
            card = title != null && ((TextView) title).getText().toString().equals("均线多头排列") ? page.getView() : card;
        }
        ((ViewGroup) card.findViewById(R.id.ll_knowledge_cases)).getChildAt(0).performClick();

        // The first case of that card's list starts the case screen.
        KnowledgeCaseDetailActivity caseScreen = open(KnowledgeCaseDetailActivity.class,
                shadowOf(app).getNextStartedActivity());
        assertEquals("(sz000002)", text(caseScreen, R.id.tv_security_id));
        assertEquals("￥24.10", text(caseScreen, R.id.tv_recommend_price));
        // The K-line fragment asks KLineService for the candles; the system would run it.
        Intent service;
        // Drains every started service, creating and starting only KLineService with flags 0 and
        // start id 1; any other service is dropped.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            if (service.getComponent().getClassName().equals(KLineService.class.getName())) {
                Robolectric.buildService(KLineService.class, service).create().startCommand(0, 1);
            }
        }
        Frames.settle();
        // The content view is visible only once the chart data has been loaded.
        assertEquals(View.VISIBLE, caseScreen.findViewById(R.id.ll_content_view).getVisibility());
        assertFalse(text(caseScreen, R.id.tv_close).isEmpty());
    }

    @Test
    public void caseCommentsAreListedAndANewOneIsAdded() {
        KnowledgeCaseDetailActivity caseScreen = open(KnowledgeCaseDetailActivity.class,
                new Intent(app, KnowledgeCaseDetailActivity.class).putExtra("case_id", 102));
        caseScreen.findViewById(R.id.ll_view_comment).performClick();
        KnowledgeCaseReplyActivity comments = open(KnowledgeCaseReplyActivity.class,
                shadowOf(app).getNextStartedActivity());
        View root = comments.getWindow().getDecorView();
        // contains is used because the existing comment may be at any place in the list.
        assertTrue(column(root, R.id.lv_knowledge_reply_list, R.id.tv_reply_content).contains("长线标的，回调就是机会。|"));
        // the comment's portrait opens its author's page, with the author's posts
        ForumScreens.row(root, R.id.lv_knowledge_reply_list, R.id.tv_reply_content, "长线标的，回调就是机会。")
                .findViewById(R.id.iv_portrait).performClick();
        // The tap on the portrait starts the author's page from the application context.
        ExpertHomeActivity author = open(ExpertHomeActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("趋势猎手", text(author, R.id.tv_expert_name));
        assertEquals("【置顶】均线多头排列讨论须知", text(author, R.id.forum_my_post_title));

        comments.findViewById(R.id.tv_post_comment).performClick();
        Frames.settle();
        // Tapping send with an empty field gives this toast.
        assertEquals("输入评论不能为空", ForumScreens.toast(comments));
        ((EditText) comments.findViewById(R.id.et_post_comment)).setText("茅台回调到250以下再加");
        comments.findViewById(R.id.tv_post_comment).performClick();
        Frames.settle();
        assertEquals("回复成功", ForumScreens.toast(comments));
        // startsWith checks that the new comment is shown first.
        assertTrue(column(root, R.id.lv_knowledge_reply_list, R.id.tv_reply_content).startsWith("茅台回调到250以下再加|"));
    }

    @Test
    public void caseLoadedAfterTheScreenStoppedShowsItsChartOnReturn() {
        CountDownLatch held = new CountDownLatch(1);
        // Must run before the screen is built, or the case load could finish before the stop.
        Background.hold(held);
        ActivityController<KnowledgeCaseDetailActivity> screen = Robolectric.buildActivity(KnowledgeCaseDetailActivity.class,
                new Intent(app, KnowledgeCaseDetailActivity.class).putExtra("case_id", 103)).setup().pause().stop();
        held.countDown();
        // Opening the latch lets the load run; settle waits until the pool is idle and its answer
        // has reached the stopped screen.
        Background.settle();
        screen.restart().start().resume();
        // The K-line fragment must be in place once the screen is back in front.
        assertTrue(screen.get().getSupportFragmentManager().findFragmentById(R.id.fl_kchart) instanceof StockKLineFragment);
    }

    @Test
    public void caseCommentsLoadPageByPage() throws Exception {
        // Twenty-one comments are more than the first page shows, so all of them appear only after
        // loadMore.
        for (int i = 0; i < 21; i++) {
            user.call("PUT", "/legion/forum_case_talk", "caseId=104&content=" + URLEncoder.encode("第" + i + "条", "UTF-8"));
        }
        View root = open(KnowledgeCaseReplyActivity.class, new Intent(app, KnowledgeCaseReplyActivity.class)
                .putExtra("case_id", 104)).getWindow().getDecorView();
        ForumScreens.loadMore(root, R.id.lv_knowledge_reply_list);
        String shown = column(root, R.id.lv_knowledge_reply_list, R.id.tv_reply_content);
        // Newest first: the last comment added, number 20, leads and number 0 ends the list.
        assertTrue(shown, shown.startsWith("第20条|第19条|") && shown.endsWith("|第1条|第0条|"));
        // split drops the trailing empty piece after the last bar, so 21 texts give exactly 21
        // pieces.
        assertEquals(21, shown.split("\\|").length);
    }

    @Test
    public void lessonRatingIsSentOnceAndThenShownFixed() {
        Intent intent = new Intent(app, KnowledgeDetailActivity.class).putExtra("field_id", 6);
        KnowledgeDetailActivity lesson = open(KnowledgeDetailActivity.class, intent);
        ProperRatingBar rating = (ProperRatingBar) lesson.findViewById(R.id.rb_forum_rating);
        assertEquals(0, rating.getRating());
        // Child 3 is the fourth star, which gives a rating of 4.
        rating.getChildAt(3).performClick();
        Frames.settle();
        assertEquals("评价成功", ForumScreens.toast(lesson));

        ProperRatingBar shown = (ProperRatingBar) open(KnowledgeDetailActivity.class, intent)
                .findViewById(R.id.rb_forum_rating);
        // Opening the lesson again shows the rating that was sent.
        assertEquals(4, shown.getRating());
        // performClick returns false when no click listener runs, so a tap on a star no longer
        // does anything.
        assertFalse(shown.getChildAt(0).performClick());
    }

    @Test
    public void exploreTypeListsItsFieldsByStarsAndByUpdate() {
        KnowledgeExploreActivity explore = open(KnowledgeExploreActivity.class,
                new Intent(app, KnowledgeExploreActivity.class));
        // The fields of the explore list in the order the screen shows them.
        assertEquals("高ROE白马股|分批建仓|低估值银行股|",
                column(explore.getWindow().getDecorView(), R.id.lv_special_knowledge, R.id.tv_knowledge_title));
        ((AdapterView<?>) explore.findViewById(R.id.gv_knowledge_types)).performItemClick(null, 0, 0);

        KnowledgeTypeActivity type = open(KnowledgeTypeActivity.class, shadowOf(app).getNextStartedActivity());
        View root = type.getWindow().getDecorView();
        // The first list of the type screen orders its fields by stars.
        assertEquals("均线多头排列|放量突破平台|", column(root, R.id.lv_popular_knowledge, R.id.tv_knowledge_title));
        type.findViewById(R.id.tv_new).performClick();
        Frames.settle();
        assertEquals(View.VISIBLE, type.findViewById(R.id.lv_new_knowledge).getVisibility());
        // The same two fields in the other order: the newest list orders them by update.
        assertEquals("放量突破平台|均线多头排列|", column(root, R.id.lv_new_knowledge, R.id.tv_knowledge_title));
    }
}
