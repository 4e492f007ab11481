/*
 * Wires KnowledgeExploreActivity to its layout. It looks up the type grid, the special list and
 * the empty-list text by id, stores them in the activity's fields and sends grid item taps to
 * toKnowledgeType; unbind clears those fields again. findRequiredView fails with the quoted
 * description when the layout lacks one of the ids.
 */
package com.daltazo.legion.ui.knowledge;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class KnowledgeExploreActivity$$ViewBinder<T extends KnowledgeExploreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The type grid is both a field and the source of the item click.
    view = finder.findRequiredView(source, R.id.gv_knowledge_types, "field 'gvKnowledgeTypes' and method 'toKnowledgeType'");
    target.gvKnowledgeTypes = finder.castView(view, R.id.gv_knowledge_types, "field 'gvKnowledgeTypes'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // p2 is the tapped cell's position in the grid adapter, the same index toKnowledgeType
          // uses into typeCodes and typeNames; the row id p3 is not used.
          target.toKnowledgeType(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_special_knowledge, "field 'lvSpecialKnowledge'");
    target.lvSpecialKnowledge = finder.castView(view, R.id.lv_special_knowledge, "field 'lvSpecialKnowledge'");
    view = finder.findRequiredView(source, R.id.tv_no_special_knowledge, "field 'tvNoSpecialKnowledge'");
    target.tvNoSpecialKnowledge = finder.castView(view, R.id.tv_no_special_knowledge, "field 'tvNoSpecialKnowledge'");
  }

  @Override public void unbind(T target) {
    target.gvKnowledgeTypes = null;
    target.lvSpecialKnowledge = null;
    target.tvNoSpecialKnowledge = null;
  }
}
