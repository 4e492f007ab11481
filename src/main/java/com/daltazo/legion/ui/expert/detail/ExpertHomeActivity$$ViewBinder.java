/*
 * Butter Knife binder for the expert screen. It looks up ten views by resource id, casts each to
 * its field's type and stores it in the activity. It wires the back and reward buttons to backKey
 * and toExpertReward, and unbind clears the same ten fields again.
 */
package com.daltazo.legion.ui.expert.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class ExpertHomeActivity$$ViewBinder<T extends ExpertHomeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the quoted field or method when an id is missing
     * from the source, so every id here must exist in the activity's layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same view object serves both the field and the click listener, so the listener is
        // attached right after the cast and before view is reused for the next id.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'backKey'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap does not finish twice or open two reward screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.backKey();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_nav_bar, "field 'rlNavBar'");
        target.rlNavBar = finder.castView(view, R.id.rl_nav_bar, "field 'rlNavBar'");
        view = finder.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait'");
        target.ivPortrait = finder.castView(view, R.id.iv_portrait, "field 'ivPortrait'");
        view = finder.findRequiredView(source, R.id.tv_expert_name, "field 'tvExpertName'");
        target.tvExpertName = finder.castView(view, R.id.tv_expert_name, "field 'tvExpertName'");
        view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
        target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
        view = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
        target.llHeader = finder.castView(view, R.id.ll_header, "field 'llHeader'");
        view = finder.findRequiredView(source, R.id.tv_label_expert_post, "field 'tvLabelExpertPost'");
        target.tvLabelExpertPost = finder.castView(view, R.id.tv_label_expert_post, "field 'tvLabelExpertPost'");
        view = finder.findRequiredView(source, R.id.xlv_forum_my_post, "field 'xlvForumMyPost'");
        target.xlvForumMyPost = finder.castView(view, R.id.xlv_forum_my_post, "field 'xlvForumMyPost'");
        view = finder.findRequiredView(source, R.id.btn_reward, "field 'btnReward' and method 'toExpertReward'");
        target.btnReward = finder.castView(view, R.id.btn_reward, "field 'btnReward'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.toExpertReward();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_no_forum_publish, "field 'tvNoForumPublish'");
        target.tvNoForumPublish = finder.castView(view, R.id.tv_no_forum_publish, "field 'tvNoForumPublish'");
    }

    /**
     * Only the fields are nulled; the click listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.btnBack = null;
        target.rlNavBar = null;
        target.ivPortrait = null;
        target.tvExpertName = null;
        target.tvDescription = null;
        target.llHeader = null;
        target.tvLabelExpertPost = null;
        target.xlvForumMyPost = null;
        target.btnReward = null;
        target.tvNoForumPublish = null;
    }
}
