/*
 * Fills one conversation row's holder for ButterKnife. bind looks up the portrait image, its
 * frame, the message text and the time text by id and stores them in the holder. unbind clears all
 * four. It runs when the holder's constructor calls ButterKnife.bind, so both row layouts must
 * contain all four ids.
 */
package com.daltazo.legion.ui.dynamic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class XunniuHelperActivity$XunniuHelperAdapter$ViewHolder$$ViewBinder<T extends XunniuHelperActivity.XunniuHelperAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait'");
    target.ivPortrait = finder.castView(view, R.id.iv_portrait, "field 'ivPortrait'");
    view = finder.findRequiredView(source, R.id.iv_portrait_parent, "field 'ivPortraitParent'");
    target.ivPortraitParent = finder.castView(view, R.id.iv_portrait_parent, "field 'ivPortraitParent'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    target.ivPortrait = null;
    target.ivPortraitParent = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
