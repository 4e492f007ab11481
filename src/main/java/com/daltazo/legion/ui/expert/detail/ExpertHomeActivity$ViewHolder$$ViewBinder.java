/*
 * Butter Knife binder for one post row. bind finds the title, time and field-name text views and
 * the row container inside the inflated item view and stores them in the holder, and unbind nulls
 * those four fields.
 */
package com.daltazo.legion.ui.expert.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class ExpertHomeActivity$ViewHolder$$ViewBinder<T extends ExpertHomeActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id must exist in the item layout, or findRequiredView fails with a message naming the
     * field.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.forum_my_post_title, "field 'forumMyPostTitle'");
        target.forumMyPostTitle = finder.castView(view, R.id.forum_my_post_title, "field 'forumMyPostTitle'");
        view = finder.findRequiredView(source, R.id.forum_my_post_time, "field 'forumMyPostTime'");
        target.forumMyPostTime = finder.castView(view, R.id.forum_my_post_time, "field 'forumMyPostTime'");
        view = finder.findRequiredView(source, R.id.forum_my_post_field, "field 'forumMyPostField'");
        target.forumMyPostField = finder.castView(view, R.id.forum_my_post_field, "field 'forumMyPostField'");
        view = finder.findRequiredView(source, R.id.ll_item_expert_post, "field 'llItemExpertPost'");
        target.llItemExpertPost = finder.castView(view, R.id.ll_item_expert_post, "field 'llItemExpertPost'");
    }

    @Override public void unbind(T target) {
        target.forumMyPostTitle = null;
        target.forumMyPostTime = null;
        target.forumMyPostField = null;
        target.llItemExpertPost = null;
    }
}
