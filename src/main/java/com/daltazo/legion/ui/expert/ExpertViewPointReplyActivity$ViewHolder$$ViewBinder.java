/*
 * Binds the eight view fields of each reply row's holder from the inflated item_article_reply
 * layout. ButterKnife.bind(this, view) in ViewHolder.createView runs this bind once per new row
 * view, so every holder keeps its own references that showData later reads. Each id is looked up
 * as a required view and cast to the field's declared type, so a layout without one of these ids
 * fails at bind time with the field named in the message. No click listeners are attached here, so
 * row taps are handled only by the list's item click listener in the activity. unbind sets all
 * eight fields back to null.
 */
package com.daltazo.legion.ui.expert;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class ExpertViewPointReplyActivity$ViewHolder$$ViewBinder<T extends com.daltazo.legion.ui.expert.ExpertViewPointReplyActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait'");
    target.ivPortrait = finder.castView(view, R.id.iv_portrait, "field 'ivPortrait'");
    // The portrait's parent is a FrameLayout in this binder; the cast fails if the layout gives it
    // another type.
    view = finder.findRequiredView(source, R.id.iv_portrait_parent, "field 'ivPortraitParent'");
    target.ivPortraitParent = finder.castView(view, R.id.iv_portrait_parent, "field 'ivPortraitParent'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.iv_v, "field 'ivV'");
    target.ivV = finder.castView(view, R.id.iv_v, "field 'ivV'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.fl_delete, "field 'flDelete'");
    target.flDelete = finder.castView(view, R.id.fl_delete, "field 'flDelete'");
  }

  @Override public void unbind(T target) {
    target.ivPortrait = null;
    target.ivPortraitParent = null;
    target.tvUserName = null;
    target.ivV = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvDelete = null;
    target.flDelete = null;
  }
}
