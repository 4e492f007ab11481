/*
 * Opens screens with ForumScreens.open after data has been set up through the server, by the
 * signed-in user and by a second registered user. column reads one text view id from every row of
 * a list as a pipe-separated string, so a single row holding x gives "x|".
 */
package com.daltazo.legion.ui.dynamic;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.daltazo.legion.R;
import com.daltazo.legion.support.Frames;
import com.daltazo.legion.support.NewUser;
import com.daltazo.legion.ui.forum.ForumScreens;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

import static com.daltazo.legion.ui.forum.ForumScreens.column;
import static com.daltazo.legion.ui.forum.ForumScreens.open;
import static org.junit.Assert.assertEquals;

/** The user's messages: replies others wrote to the user's viewpoints, and the assistant. */
@RunWith(RobolectricTestRunner.class)
public class DynamicTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void replyToMyViewpointIsInMyReplyMessages() throws Exception {
        NewUser user = ForumScreens.signIn();
        user.call("POST", "/legion/weibo_opinion", "text=" + URLEncoder.encode("银行股估值见底了", "UTF-8"));
        // Takes the id of the first entry on page 0 of this user's opinions, the one posted just
        // above.
        String opinionId = JsonParser.parseString(user.call("GET", "/legion/weibo_opinions?pageSize=20&page=0&accountNo="
                + user.accountNo, null)).getAsJsonArray().get(0).getAsJsonObject().get("opinionId").getAsString();
        NewUser other = NewUser.register("网友");
        // Posting with an opinionId makes this a reply to the user's viewpoint, written by the
        // other user.
        other.call("POST", "/legion/weibo_opinion", "opinionId=" + opinionId + "&text="
                + URLEncoder.encode("同意，股息率够高", "UTF-8"));

        ReplyMessageActivity replies = open(ReplyMessageActivity.class, new Intent(app, ReplyMessageActivity.class));
        View root = replies.getWindow().getDecorView();
        // Exactly one row is expected, so no other reply may reach this user.
        assertEquals("同意，股息率够高|", column(root, R.id.lv_reply_parent, R.id.tv_reply_message));
        assertEquals(other.userName + "|", column(root, R.id.lv_reply_parent, R.id.tv_name));
        assertEquals("银行股估值见底了|", column(root, R.id.lv_reply_parent, R.id.tv_original_message));
    }

    @Test
    public void assistantAnswersWhatTheUserSends() throws Exception {
        ForumScreens.signIn();
        XunniuHelperActivity helper = open(XunniuHelperActivity.class, new Intent(app, XunniuHelperActivity.class));
        View root = helper.getWindow().getDecorView();
        // The list's text before sending is kept, so the check below can require the new rows to
        // come after it.
        String greeting = column(root, R.id.lv_reply_parent, R.id.tv_content);
        // Sending with an empty field only shows a toast.
        helper.findViewById(R.id.tv_talk).performClick();
        Frames.settle();
        assertEquals("内容不能为空", ForumScreens.toast(helper));

        EditText input = (EditText) helper.findViewById(R.id.et_talk_content);
        input.setText("怎么开通实盘？");
        helper.findViewById(R.id.tv_talk).performClick();
        Frames.settle();
        // One send appends two rows: the user's text, then the answer counting it as the first
        // feedback.
        assertEquals(greeting + "怎么开通实盘？|已收到您的第1条反馈，我们会尽快处理并在这里回复您。|",
                column(root, R.id.lv_reply_parent, R.id.tv_content));
        // The input field is cleared after a successful send.
        assertEquals("", input.getText().toString());
    }
}
