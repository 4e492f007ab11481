/*
 * Binds one row of the special list. ButterKnife.bind in SpecialViewHolder.createView calls this
 * with the freshly inflated row, so the title, star count and clickable container land in that
 * holder's own fields.
 */
package com.daltazo.legion.ui.knowledge;

import android.view.View;

import com.daltazo.legion.R;

/**
 * Binds against one row view, so every row keeps its own views.
 */
public class KnowledgeExploreActivity$SpecialViewHolder$$ViewBinder<T extends KnowledgeExploreActivity.SpecialViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_knowledge_title, "field 'tvKnowledgeTitle'");
        target.tvKnowledgeTitle = finder.castView(view, R.id.tv_knowledge_title, "field 'tvKnowledgeTitle'");
        view = finder.findRequiredView(source, R.id.tv_star_num, "field 'tvStarNum'");
        target.tvStarNum = finder.castView(view, R.id.tv_star_num, "field 'tvStarNum'");
        // rl_popular_field is the view that showData gives its click listener to.
        view = finder.findRequiredView(source, R.id.rl_popular_field, "field 'rlPopularField'");
        target.rlPopularField = finder.castView(view, R.id.rl_popular_field, "field 'rlPopularField'");
    }

    /**
     * Clears only the holder's fields; the row view itself is left as it is.
     */
    @Override
    public void unbind(final T target) {
        target.tvKnowledgeTitle = null;
        target.tvStarNum = null;
        target.rlPopularField = null;
    }
}
