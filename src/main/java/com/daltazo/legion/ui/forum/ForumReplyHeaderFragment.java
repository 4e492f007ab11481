/*
 * Shows the header of a forum post above its replies: the author's portrait, name and post time,
 * the title, the content and the reply count. onCreateView inflates the layout and binds the
 * fields, setFragmentReplyHeaderView fills them from a ForumReplyListResult, and onDestroyView
 * unbinds them. The fields are null before onCreateView and after onDestroyView, so the fill
 * method only works while the view exists.
 */
package com.daltazo.legion.ui.forum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.legion.forum.ForumReplyListResult;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.expert.detail.ExpertHomeActivity;
import com.daltazo.legion.ui.widget.PortraitShapeTransformer;

public class ForumReplyHeaderFragment extends LegionFragment {

    @Bind(R.id.iv_portrait)
    ImageView ivPortrait;
    @Bind(R.id.tv_post_user_name)
    TextView tvPostUserName;
    @Bind(R.id.tv_post_time)
    TextView tvPostTime;
    @Bind(R.id.tv_forum_post_title)
    TextView tvForumPostTitle;
    @Bind(R.id.tv_forum_post_content)
    TextView tvForumPostContent;
    @Bind(R.id.tv_reply_num)
    TextView tvReplyNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum_reply_header, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Expects a loaded result; it also makes a tap on the portrait open ExpertHomeActivity for the
     * post's author. Calling it again replaces the click listener, so the latest result wins.
     */
    public void setFragmentReplyHeaderView(final ForumReplyListResult forumReplyListResult) {
        PortraitShapeTransformer.setPortrait(ivPortrait, forumReplyListResult.getPortrait());
        tvPostUserName.setText(forumReplyListResult.getUserName());
        tvPostTime.setText(forumReplyListResult.getCreateTime());
        tvForumPostTitle.setText(forumReplyListResult.getTitle());
        tvForumPostContent.setText(forumReplyListResult.getContent());
        tvReplyNum.setText(forumReplyListResult.getReply());
        ivPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is read from the portrait view at click time rather than kept in a
                // field.
                Context content = ivPortrait.getContext();
                Intent intent = new Intent(content, ExpertHomeActivity.class);
                // dxs_accountno is the key under which ExpertHomeActivity receives the account
                // number.
                intent.putExtra("dxs_accountno", forumReplyListResult.getAccountNo());
                content.startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown and clears the bound fields so the fragment keeps no
        // references to destroyed views.
        ButterKnife.unbind(this);
    }
}
