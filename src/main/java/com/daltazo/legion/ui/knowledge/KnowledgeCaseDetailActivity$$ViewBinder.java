/*
 * Connects KnowledgeCaseDetailActivity's nineteen view fields to the views in its content and
 * wires three click handlers. bind looks up each id through the finder, which raises an error if a
 * view is missing, and casts the view to the field's type. For fl_kchart, ll_view_comment and
 * rl_case_author it also attaches a DebouncingOnClickListener that calls toMarketData, toCaseReply
 * or toExpertHome. unbind nulls the same nineteen fields but leaves the listeners on the views.
 * The ids and field names here must match the activity's @Bind fields, and the method names must
 * match its @OnClick methods.
 */
package com.daltazo.legion.ui.knowledge;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.marketdata.MarketDataToolBar;

public class KnowledgeCaseDetailActivity$$ViewBinder<T extends KnowledgeCaseDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * When the activity binds itself, source is the activity, and each lookup searches its content
   * view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_security_name, "field 'tvSecurityName'");
    target.tvSecurityName = finder.castView(view, R.id.tv_security_name, "field 'tvSecurityName'");
    view = finder.findRequiredView(source, R.id.tv_security_id, "field 'tvSecurityId'");
    target.tvSecurityId = finder.castView(view, R.id.tv_security_id, "field 'tvSecurityId'");
    view = finder.findRequiredView(source, R.id.ll_security_info, "field 'llSecurityInfo'");
    target.llSecurityInfo = finder.castView(view, R.id.ll_security_info, "field 'llSecurityInfo'");
    view = finder.findRequiredView(source, R.id.iv_portrait_small, "field 'ivPortraitSmall'");
    target.ivPortraitSmall = finder.castView(view, R.id.iv_portrait_small, "field 'ivPortraitSmall'");
    view = finder.findRequiredView(source, R.id.tv_post_user_name, "field 'tvPostUserName'");
    target.tvPostUserName = finder.castView(view, R.id.tv_post_user_name, "field 'tvPostUserName'");
    view = finder.findRequiredView(source, R.id.tv_post_time, "field 'tvPostTime'");
    target.tvPostTime = finder.castView(view, R.id.tv_post_time, "field 'tvPostTime'");
    view = finder.findRequiredView(source, R.id.tv_recommend_price, "field 'tvRecommendPrice'");
    target.tvRecommendPrice = finder.castView(view, R.id.tv_recommend_price, "field 'tvRecommendPrice'");
    view = finder.findRequiredView(source, R.id.ll_recommend_price, "field 'llRecommendPrice'");
    target.llRecommendPrice = finder.castView(view, R.id.ll_recommend_price, "field 'llRecommendPrice'");
    view = finder.findRequiredView(source, R.id.tv_stop_loss_price, "field 'tvStopLossPrice'");
    target.tvStopLossPrice = finder.castView(view, R.id.tv_stop_loss_price, "field 'tvStopLossPrice'");
    view = finder.findRequiredView(source, R.id.ll_stop_loss_price, "field 'llStopLossPrice'");
    target.llStopLossPrice = finder.castView(view, R.id.ll_stop_loss_price, "field 'llStopLossPrice'");
    view = finder.findRequiredView(source, R.id.tv_security_hoding_period, "field 'tvSecurityHodingPeriod'");
    target.tvSecurityHodingPeriod = finder.castView(view, R.id.tv_security_hoding_period, "field 'tvSecurityHodingPeriod'");
    view = finder.findRequiredView(source, R.id.ll_security_hoding_period, "field 'llSecurityHodingPeriod'");
    target.llSecurityHodingPeriod = finder.castView(view, R.id.ll_security_hoding_period, "field 'llSecurityHodingPeriod'");
    view = finder.findRequiredView(source, R.id.tv_knowledge_case_content, "field 'tvKnowledgeCaseContent'");
    target.tvKnowledgeCaseContent = finder.castView(view, R.id.tv_knowledge_case_content, "field 'tvKnowledgeCaseContent'");
    // mdtBar is cast to MarketDataToolBar; the activity later uses it as the radio group whose
    // checks switch the chart.
    view = finder.findRequiredView(source, R.id.mdt_bar, "field 'mdtBar'");
    target.mdtBar = finder.castView(view, R.id.mdt_bar, "field 'mdtBar'");
    // One lookup serves both the field and the click method, so the message names both, and a
    // missing view is reported for both.
    view = finder.findRequiredView(source, R.id.fl_kchart, "field 'flKchart' and method 'toMarketData'");
    target.flKchart = finder.castView(view, R.id.fl_kchart, "field 'flKchart'");
    // The debouncing listener ignores further clicks until the first one has been handled on the
    // main thread, so a double tap opens market data once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // target is captured as a final variable, so the listener calls into the activity that was
      // bound at this point.
      @Override public void doClick(View p0) {
        target.toMarketData();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_knowledge_case_content, "field 'llKnowledgeCaseContent'");
    target.llKnowledgeCaseContent = finder.castView(view, R.id.ll_knowledge_case_content, "field 'llKnowledgeCaseContent'");
    view = finder.findRequiredView(source, R.id.tv_view_comment, "field 'tvViewComment'");
    target.tvViewComment = finder.castView(view, R.id.tv_view_comment, "field 'tvViewComment'");
    // Same pattern as the chart: the comment row is kept as a field and also opens the reply list.
    view = finder.findRequiredView(source, R.id.ll_view_comment, "field 'llViewComment' and method 'toCaseReply'");
    target.llViewComment = finder.castView(view, R.id.ll_view_comment, "field 'llViewComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toCaseReply();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_case_image, "field 'ivCaseImage'");
    target.ivCaseImage = finder.castView(view, R.id.iv_case_image, "field 'ivCaseImage'");
    // rl_case_author has a click method but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_case_author, "method 'toExpertHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toExpertHome();
      }
    });
  }

  /**
   * The listeners set in bind stay on the views and keep a reference to target; only the field
   * references are dropped here.
   */
  @Override public void unbind(T target) {
    target.tvSecurityName = null;
    target.tvSecurityId = null;
    target.llSecurityInfo = null;
    target.ivPortraitSmall = null;
    target.tvPostUserName = null;
    target.tvPostTime = null;
    target.tvRecommendPrice = null;
    target.llRecommendPrice = null;
    target.tvStopLossPrice = null;
    target.llStopLossPrice = null;
    target.tvSecurityHodingPeriod = null;
    target.llSecurityHodingPeriod = null;
    target.tvKnowledgeCaseContent = null;
    target.mdtBar = null;
    target.flKchart = null;
    target.llKnowledgeCaseContent = null;
    target.tvViewComment = null;
    target.llViewComment = null;
    target.ivCaseImage = null;
  }
}
