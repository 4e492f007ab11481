/*
 * Connects KonwledgePageFragment to the views of one knowledge page. It fills the fragment's
 * fields for the header, title, times, author, text, split line, case container and no-case text,
 * and puts debounced click handlers on four views: three lead to toKnowledgeDetail and the author
 * row to toExpertHome. ButterKnife.bind in the fragment's onCreateView runs bind, and
 * ButterKnife.unbind in onDestroyView runs unbind.
 */
package com.daltazo.legion.ui.knowledge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class KonwledgePageFragment$$ViewBinder<T extends KonwledgePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The header, the text and the detail link all open the field's detail.
    view = finder.findRequiredView(source, R.id.ll_knowledge_header, "field 'llKnowledgeHeader' and method 'toKnowledgeDetail'");
    target.llKnowledgeHeader = finder.castView(view, R.id.ll_knowledge_header, "field 'llKnowledgeHeader'");
    // DebouncingOnClickListener ignores a repeat tap that comes before the first one has been
    // handled, so a quick double tap starts one detail screen, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toKnowledgeDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_knowledge_title, "field 'tvKnowledgeTitle'");
    target.tvKnowledgeTitle = finder.castView(view, R.id.tv_knowledge_title, "field 'tvKnowledgeTitle'");
    view = finder.findRequiredView(source, R.id.tv_knowledge_update_time, "field 'tvKnowledgeUpdateTime'");
    target.tvKnowledgeUpdateTime = finder.castView(view, R.id.tv_knowledge_update_time, "field 'tvKnowledgeUpdateTime'");
    // The small portrait that bindField fills through PortraitShapeTransformer.
    view = finder.findRequiredView(source, R.id.iv_portrait_small, "field 'ivPortraitSmall'");
    target.ivPortraitSmall = finder.castView(view, R.id.iv_portrait_small, "field 'ivPortraitSmall'");
    view = finder.findRequiredView(source, R.id.tv_post_user_name, "field 'tvPostUserName'");
    target.tvPostUserName = finder.castView(view, R.id.tv_post_user_name, "field 'tvPostUserName'");
    view = finder.findRequiredView(source, R.id.tv_post_time, "field 'tvPostTime'");
    target.tvPostTime = finder.castView(view, R.id.tv_post_time, "field 'tvPostTime'");
    // The text view is both a field and a detail link, so its description names both the field and
    // the method.
    view = finder.findRequiredView(source, R.id.tv_knowledge_content, "field 'tvKnowledgeContent' and method 'toKnowledgeDetail'");
    target.tvKnowledgeContent = finder.castView(view, R.id.tv_knowledge_content, "field 'tvKnowledgeContent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toKnowledgeDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_knowledge_split_line, "field 'ivKnowledgeSplitLine'");
    target.ivKnowledgeSplitLine = finder.castView(view, R.id.iv_knowledge_split_line, "field 'ivKnowledgeSplitLine'");
    // The container that bindCases clears and fills with one row per case.
    view = finder.findRequiredView(source, R.id.ll_knowledge_cases, "field 'llKnowledgeCases'");
    target.llKnowledgeCases = finder.castView(view, R.id.ll_knowledge_cases, "field 'llKnowledgeCases'");
    view = finder.findRequiredView(source, R.id.tv_no_case, "field 'tvNoCase'");
    target.tvNoCase = finder.castView(view, R.id.tv_no_case, "field 'tvNoCase'");
    // tv_to_detail and rl_knowledge_author are only click targets with no fields, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_to_detail, "method 'toKnowledgeDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toKnowledgeDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_knowledge_author, "method 'toExpertHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toExpertHome();
        }
      });
  }

  /**
   * Nulls exactly the ten fields bind set. After this the fragment holds no view of its destroyed
   * layout until the next onCreateView binds a new one.
   */
  @Override public void unbind(T target) {
    target.llKnowledgeHeader = null;
    target.tvKnowledgeTitle = null;
    target.tvKnowledgeUpdateTime = null;
    target.ivPortraitSmall = null;
    target.tvPostUserName = null;
    target.tvPostTime = null;
    target.tvKnowledgeContent = null;
    target.ivKnowledgeSplitLine = null;
    target.llKnowledgeCases = null;
    target.tvNoCase = null;
  }
}
