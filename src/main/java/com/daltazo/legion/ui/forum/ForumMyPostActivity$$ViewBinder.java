/*
 * Connects the views of a ForumMyPostActivity layout to the activity's fields. bind looks up each
 * view by resource id in the given source and casts it to the field's type, and unbind clears the
 * same nine fields. bind must run after the layout is set, because every lookup is required and
 * fails when its id is absent.
 */
package com.daltazo.legion.ui.forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.widget.mywidget.XListView;

public class ForumMyPostActivity$$ViewBinder<T extends ForumMyPostActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup names the field, so a failed lookup or cast
   * reports which field could not be bound; the single view variable is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlv_forum_my_post, "field 'xlvForumMyPost'");
    target.xlvForumMyPost = finder.castView(view, R.id.xlv_forum_my_post, "field 'xlvForumMyPost'");
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait'");
    target.ivPortrait = finder.castView(view, R.id.iv_portrait, "field 'ivPortrait'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.iv_v, "field 'ivV'");
    target.ivV = finder.castView(view, R.id.iv_v, "field 'ivV'");
    view = finder.findRequiredView(source, R.id.tv_certify_content, "field 'tvCertifyContent'");
    target.tvCertifyContent = finder.castView(view, R.id.tv_certify_content, "field 'tvCertifyContent'");
    view = finder.findRequiredView(source, R.id.tv_theme, "field 'tvTheme'");
    target.tvTheme = finder.castView(view, R.id.tv_theme, "field 'tvTheme'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.ll_user_info_parent, "field 'llUserInfoParent'");
    target.llUserInfoParent = finder.castView(view, R.id.ll_user_info_parent, "field 'llUserInfoParent'");
    view = finder.findRequiredView(source, R.id.ll_weibo_header, "field 'llWeiboHeader'");
    target.llWeiboHeader = finder.castView(view, R.id.ll_weibo_header, "field 'llWeiboHeader'");
  }

  /**
   * Nulls every field that bind sets, so the target holds no view references until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.xlvForumMyPost = null;
    target.ivPortrait = null;
    target.tvNickName = null;
    target.ivV = null;
    target.tvCertifyContent = null;
    target.tvTheme = null;
    target.tvDescription = null;
    target.llUserInfoParent = null;
    target.llWeiboHeader = null;
  }
}
