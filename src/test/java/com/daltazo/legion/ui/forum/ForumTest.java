/*
 * Drives the forum screens as a newly registered and signed-in user would reach them, mostly from
 * a lesson's forum link, reading each next screen from the shadow of the application or activity
 * and opening it with ForumScreens.open. Data that another user or an earlier step would have
 * made, such as posts, other users' replies or a visitor token, is created by HTTP calls through
 * NewUser, so the screens then load it from the server. The publish form is started for a result;
 * its intent is kept in publishRequest so the forum can be handed that result afterwards. Expected
 * texts are compared as the screens show them.
 */
package com.daltazo.legion.ui.forum;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.apis.legion.account.TokenResult;
import com.daltazo.legion.support.Frames;
import com.daltazo.legion.support.NewUser;
import com.daltazo.legion.ui.AccessDeniedActivity;
import com.daltazo.legion.ui.MainActivity;
import com.daltazo.legion.ui.MainTableBar;
import com.daltazo.legion.ui.knowledge.KnowledgeDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;

import static com.daltazo.legion.ui.forum.ForumScreens.column;
import static com.daltazo.legion.ui.forum.ForumScreens.open;
import static com.daltazo.legion.ui.forum.ForumScreens.row;
import static com.daltazo.legion.ui.forum.ForumScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The forum as a new user finds it from a lesson: following the field, its posts, publishing,
 * replying, the replies to the user's posts.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {

    /**
     * The application whose shadow records screens started without an activity of their own.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private NewUser user;
    /**
     * Set by openPublishForm; receiveResult must be given this same intent for the forum to take
     * the result as the answer to its request.
     */
    private Intent publishRequest;

    @Before
    public void signIn() throws Exception {
        // Runs before each test, so every test starts with a new account that has no posts,
        // replies or followed fields of its own.
        user = ForumScreens.signIn();
    }

    private KnowledgeDetailActivity openLesson(int fieldId) {
        // The field_id extra chooses which field the lesson shows.
        return open(KnowledgeDetailActivity.class, new Intent(app, KnowledgeDetailActivity.class)
                .putExtra("field_id", fieldId));
    }

    /** The lesson's "to forum" link opens the field's forum. */
    private ForumActivity openForum(int fieldId) {
        KnowledgeDetailActivity lesson = openLesson(fieldId);
        lesson.findViewById(R.id.tv_to_forum).performClick();
        // The forum is started through the application context, so it is read from the
        // application's shadow rather than the lesson's.
        return open(ForumActivity.class, shadowOf(app).getNextStartedActivity());
    }

    private ForumPostPublishActivity openPublishForm(ForumActivity forum) {
        forum.findViewById(R.id.ll_publish_new_post).performClick();
        // The form is started for a result, so it is taken from the forum's own shadow.
        publishRequest = shadowOf(forum).getNextStartedActivityForResult().intent;
        return open(ForumPostPublishActivity.class, publishRequest);
    }

    private static void fillAndPublish(ForumPostPublishActivity form, String title, String content) {
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        ((EditText) form.findViewById(R.id.et_content)).setText(content);
        form.findViewById(R.id.tv_publish).performClick();
        // Waits for the publish call's answer so the toast and finishing state can be checked.
        Frames.settle();
    }

    private static void send(ForumReplyActivity post, String text) {
        ((EditText) post.findViewById(R.id.et_post_comment)).setText(text);
        post.findViewById(R.id.tv_post_comment).performClick();
        Frames.settle();
    }

    private String publishByHttp(NewUser author, int fid, String title) throws Exception {
        // The content is the title plus one more character, so posts made here always have a
        // non-empty title and content.
        author.call("POST", "/legion/forum_field_post", "fid=" + fid + "&title=" + URLEncoder.encode(title, "UTF-8")
                + "&content=" + URLEncoder.encode(title + "？", "UTF-8"));
        // Takes the postId of the first post the server lists for the author's account number.
        return JsonParser.parseString(author.call("GET", "/legion/forum_posts?accountNo=" + author.accountNo, null))
                .getAsJsonArray().get(0).getAsJsonObject().get("postId").getAsString();
    }

    @Test
    public void publishedPostIsListedInTheField() {
        ForumActivity forum = openForum(5);
        ForumPostPublishActivity form = openPublishForm(forum);
        fillAndPublish(form, "放量那天要不要追", "突破当天追进去总是被套，大家怎么处理？");
        assertEquals("已发帖", toast(form));
        // After a successful publish the form closes itself.
        assertTrue(form.isFinishing());

        // Hands the forum the form's OK result as the system would once the form finished; the
        // settle then lets the list load again before the new title is looked up.
        shadowOf(forum).receiveResult(publishRequest, Activity.RESULT_OK, null);
        Frames.settle();
        assertNotNull(row(forum.getWindow().getDecorView(), R.id.lv_forum_field_list, R.id.tv_forum_post_title,
                "放量那天要不要追"));
    }

    @Test
    public void pinnedPostStaysAtTheTopWhenTheNextPageLoads() throws Exception {
        // Ten posts in field 1 give the list enough rows for a second page to load.
        for (int i = 0; i < 10; i++) {
            publishByHttp(user, 1, "翻页帖" + i);
        }
        View root = openForum(1).getWindow().getDecorView();
        ForumScreens.loadMore(root, R.id.lv_forum_field_list);
        // Exactly one pinned title after the next page loads shows the pinned post is neither
        // repeated nor dropped by paging.
        assertEquals("【置顶】均线多头排列讨论须知|", column(root, R.id.lv_forum_field_list, R.id.tv_top_post_title));
    }

    @Test
    public void emptyPostIsRefusedByTheScreen() {
        ForumPostPublishActivity form = openPublishForm(openForum(4));
        // A title of a single space counts as empty: the field shows an error, no toast appears
        // and the form stays open.
        fillAndPublish(form, " ", "没有标题的帖子");
        assertEquals("请输入标题", String.valueOf(((EditText) form.findViewById(R.id.et_title)).getError()));
        assertNull(toast(form));
        assertFalse(form.isFinishing());
    }

    @Test
    public void replyIsShownUnderThePost() throws Exception {
        // The suffix keeps this title apart from posts of the same name published earlier on the
        // same server, so row finds this test's post.
        String title = "回踩十日线" + System.nanoTime() % 10000;
        publishByHttp(user, 1, title);
        ForumActivity forum = openForum(1);
        // Only the link area of the row opens the post.
        row(forum.getWindow().getDecorView(), R.id.lv_forum_field_list, R.id.tv_forum_post_title, title)
                .findViewById(R.id.ll_forum_post_link_area).performClick();
        ForumReplyActivity post = open(ForumReplyActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals(title, ((TextView) post.findViewById(R.id.tv_forum_post_title)).getText().toString());

        // Two spaces are refused with a toast, so nothing is sent.
        send(post, "  ");
        assertEquals("输入评论不能为空", toast(post));
        send(post, "缩量回踩是加仓点");
        assertEquals("回复成功", toast(post));
        assertNotNull(row(post.getWindow().getDecorView(), R.id.lv_forum_reply_list, R.id.tv_reply_content,
                "缩量回踩是加仓点"));
        // The post is new, so this reply is its first.
        assertEquals("1", ((TextView) post.findViewById(R.id.tv_reply_num)).getText().toString());
    }

    @Test
    public void replyToMyPostIsInMyForumMessagesAndCanBeAnswered() throws Exception {
        String title = "缩量十字星" + System.nanoTime() % 10000;
        String postId = publishByHttp(user, 5, title);
        NewUser other = NewUser.register("网友");
        // Another account replies to the user's post over HTTP so the reply appears among the
        // user's forum messages.
        other.call("POST", "/legion/forum_talk", "postId=" + postId + "&replyId=-1&content="
                + URLEncoder.encode("变盘信号，等方向", "UTF-8"));

        // This screen lists replies others made to the user's posts.
        ForumDynamicActivity messages = open(ForumDynamicActivity.class, new Intent(app, ForumDynamicActivity.class));
        View message = row(messages.getWindow().getDecorView(), R.id.lv_forum_dynamic, R.id.tv_forum_reply_message,
                "变盘信号，等方向");
        assertEquals(title, ((TextView) message.findViewById(R.id.tv_forum_post_title)).getText().toString());
        assertEquals(other.userName, ((TextView) message.findViewById(R.id.tv_reply_username)).getText().toString());

        // Tapping the message opens its post ready to answer the replier: the comment field's hint
        // names that user, and the sent reply is shown with that prefix before the text.
        message.performClick();
        ForumReplyActivity post = open(ForumReplyActivity.class, shadowOf(app).getNextStartedActivity());
        String to = "回复" + other.userName + ":";
        assertEquals(to, String.valueOf(((EditText) post.findViewById(R.id.et_post_comment)).getHint()));
        send(post, "那就等放量再说");
        assertNotNull(row(post.getWindow().getDecorView(), R.id.lv_forum_reply_list, R.id.tv_reply_content,
                to + "那就等放量再说"));
    }

    @Test
    public void myPostsListOnlyTheUsersOwnPosts() throws Exception {
        String mine = "白马股回调" + System.nanoTime() % 10000;
        publishByHttp(user, 2, mine);
        publishByHttp(NewUser.register("网友"), 2, "别人的帖子");

        // The dxs_accountno extra chooses whose posts are listed.
        ForumMyPostActivity posts = open(ForumMyPostActivity.class,
                new Intent(app, ForumMyPostActivity.class).putExtra("dxs_accountno", user.accountNo));
        View root = posts.getWindow().getDecorView();
        // the header of a user who never uploaded a portrait (the stand-in's default one)
        assertEquals(user.userName, ((TextView) posts.findViewById(R.id.tv_nick_name)).getText().toString());
        View row = row(root, R.id.xlv_forum_my_post, R.id.forum_my_post_title, mine);
        // Shows the name of field 2, in which the post was published.
        assertEquals("高ROE白马股", ((TextView) row.findViewById(R.id.forum_my_post_field)).getText().toString());
        // The other account's post in the same field must not appear.
        assertNull(row(root, R.id.xlv_forum_my_post, R.id.forum_my_post_title, "别人的帖子"));
    }

    private static void tapCollect(KnowledgeDetailActivity lesson) {
        lesson.findViewById(R.id.ll_collect_field).performClick();
        Frames.settle();
    }

    private static String collectLabel(KnowledgeDetailActivity lesson) {
        return ((TextView) lesson.findViewById(R.id.tv_collect_field)).getText().toString();
    }

    /**
     * Follows field 3 from its lesson, checks the forum follow tab of the home screen, then
     * unfollows and checks the tab again.
     */
    @Test
    public void followedFieldIsOnTheForumTabUntilUnfollowed() {
        KnowledgeDetailActivity lesson = openLesson(3);
        // A new account follows nothing, so the button starts with its follow label.
        assertEquals("收藏", collectLabel(lesson));
        tapCollect(lesson);
        assertEquals("收藏成功！", toast(lesson));
        assertEquals("取消收藏", collectLabel(lesson));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RadioGroup tabs = (RadioGroup) controller.get().findViewById(R.id.rg_tab_parent);
        // Selects the forum follow tab by its position among the tab group's children.
        tabs.check(tabs.getChildAt(MainTableBar.TAB_FORUM_FOLLOW).getId());
        Frames.settle();
        View home = controller.get().getWindow().getDecorView();
        // The new account follows only field 3, so the list holds exactly its one name.
        assertEquals("国企改革|", column(home, R.id.lv_forum_collection, R.id.tv_field_name));

        tapCollect(lesson);
        assertEquals("取消收藏成功！", toast(lesson));
        // Pausing and resuming the home screen is how the test gets the followed list shown again
        // after the unfollow.
        controller.pause().resume();
        Frames.settle();
        // An empty string means no row of the list has a field name.
        assertEquals("", column(home, R.id.lv_forum_collection, R.id.tv_field_name));
    }

    @Test
    public void visitorWhoFollowsIsAskedToRegister() throws Exception {
        // A unique serial number per run gives a new visitor each time.
        String visitor = NewUser.http("POST", "/legion/visitUser", null, "serialNo=visitor" + System.nanoTime());
        // Replaces the account signed in by the setup with the visitor, whose follow request the
        // server refuses.
        new AccountDataProvider(PreferenceManager.getDefaultSharedPreferences(app))
                .loginSuccess(new Gson().fromJson(visitor, TokenResult.class));
        KnowledgeDetailActivity lesson = openLesson(3);
        tapCollect(lesson);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AccessDeniedActivity.class.getName(), next.getComponent().getClassName());
        // The refused follow leaves the label as it was and the button usable again.
        assertEquals("收藏", collectLabel(lesson));
        assertTrue(lesson.findViewById(R.id.ll_collect_field).isEnabled());
    }
}
