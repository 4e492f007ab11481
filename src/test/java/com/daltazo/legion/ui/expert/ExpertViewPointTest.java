/*
 * Robolectric tests of viewpoints on an expert's own page, run against the stub server. One test
 * checks that a published viewpoint becomes the page's first row and that a reply appears on the
 * reply screen and in the row's count. The other checks that blank input is refused with a toast.
 * Each test first signs up a fresh user and makes them an expert, because ownPage shows whoever is
 * signed in.
 */
package com.daltazo.legion.ui.expert;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.daltazo.legion.R;
import com.daltazo.legion.support.Screens;
import com.daltazo.legion.ui.expert.detail.ExpertOwnDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.daltazo.legion.ui.expert.ExpertUsers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** An expert publishes a viewpoint on their own page and replies under it. */
@RunWith(RobolectricTestRunner.class)
public class ExpertViewPointTest {

    /**
     * Builds a new page each time and settles it, so it shows what the server holds now rather
     * than a list loaded earlier.
     */
    private static ExpertOwnDetailActivity ownPage() {
        ExpertOwnDetailActivity page = Robolectric.buildActivity(ExpertOwnDetailActivity.class).setup().get();
        Screens.settle();
        return page;
    }

    @Test
    public void publishedViewpointAndReplyAreListed() throws Exception {
        JsonObject expert = ExpertUsers.signUp("观点高手");
        ExpertUsers.becomeExpert(expert);
        // The publish button starts the publish screen, which next picks up.
        ownPage().findViewById(R.id.ll_publish).performClick();
        ExpertViewPointPublishActivity publish = (ExpertViewPointPublishActivity) ExpertUsers.next();
        ((EditText) publish.findViewById(R.id.et_content)).setText("银行股估值见底");
        publish.findViewById(R.id.tv_publish).performClick();
        // Waits up to ten seconds for the publish screen to close itself after the request.
        ExpertUsers.settleUntil(ExpertUsers.finished(publish));

        // A fresh page; this user has only one viewpoint, so it is row 0.
        ViewGroup rows = (ViewGroup) ownPage().findViewById(R.id.ll_view_point_parent);
        assertEquals("银行股估值见底", text(rows.getChildAt(0), R.id.tv_content));
        rows.getChildAt(0).performClick();
        ExpertViewPointReplyActivity reply = (ExpertViewPointReplyActivity) ExpertUsers.next();
        ((EditText) reply.findViewById(R.id.et_talk_content)).setText("尤其是招商银行");
        reply.findViewById(R.id.tv_talk).performClick();
        final ListView replies = (ListView) reply.findViewById(R.id.lv_reply_parent);
        // The reply list starts with one row, the viewpoint itself, so a count of two means the
        // reply has loaded.
        ExpertUsers.settleUntil(new ExpertUsers.Done() {
            @Override
            public boolean done() {
                return replies.getAdapter().getCount() == 2;
            }
        });
        // Row 0 is the viewpoint itself, row 1 the reply.
        assertEquals("尤其是招商银行", text(replies.getAdapter().getView(1, null, replies), R.id.tv_content));
        rows = (ViewGroup) ownPage().findViewById(R.id.ll_view_point_parent);
        // The reply count is read on a newly built page, so it reflects the server.
        assertEquals("评论 1", text(rows.getChildAt(0), R.id.tv_reply));
    }

    @Test
    public void blankViewpointAndReplyAreRefused() throws Exception {
        JsonObject expert = ExpertUsers.signUp("空观点");
        ExpertUsers.becomeExpert(expert);
        // A viewpoint is created over HTTP so the own page has a row to open for the reply check.
        ExpertUsers.call("POST", "/legion/weibo_opinion", ExpertUsers.token(expert), "text=first");
        ExpertViewPointPublishActivity publish = Robolectric.buildActivity(ExpertViewPointPublishActivity.class)
                .setup().get();
        ((EditText) publish.findViewById(R.id.et_content)).setText("   ");
        // Whitespace-only content. The toast is checked right after the click with no settling, so
        // the refusal must happen during the click itself.
        publish.findViewById(R.id.tv_publish).performClick();
        assertEquals("输入观点不能为空", ExpertUsers.toast(publish));
        assertFalse(publish.isFinishing());

        ((ViewGroup) ownPage().findViewById(R.id.ll_view_point_parent)).getChildAt(0).performClick();
        Activity reply = ExpertUsers.next();
        reply.findViewById(R.id.tv_talk).performClick();
        // Tap send with an empty reply field, then settle before reading the toast.
        Screens.settle();
        assertEquals("内容不能为空", ExpertUsers.toast((ExpertViewPointReplyActivity) reply));
        // Only the viewpoint row remains, so nothing was added.
        assertEquals(1, ((ListView) reply.findViewById(R.id.lv_reply_parent)).getAdapter().getCount());
    }
}
