/*
 * Binds a new-knowledge row's title, update-time and clickable layout views to NewViewHolder's
 * fields by id, and clears them on unbind.
 */
package com.daltazo.legion.ui.knowledge;

import android.view.View;

import com.daltazo.legion.R;

public class KnowledgeTypeActivity$NewViewHolder$$ViewBinder<T extends KnowledgeTypeActivity.NewViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so the row layout must contain all three ids or bind throws.
        view = finder.findRequiredView(source, R.id.tv_knowledge_title, "field 'tvKnowledgeTitle'");
        target.tvKnowledgeTitle = finder.castView(view, R.id.tv_knowledge_title, "field 'tvKnowledgeTitle'");
        view = finder.findRequiredView(source, R.id.tv_update_time, "field 'tvUpdateTime'");
        target.tvUpdateTime = finder.castView(view, R.id.tv_update_time, "field 'tvUpdateTime'");
        view = finder.findRequiredView(source, R.id.rl_new_field, "field 'rlNewField'");
        target.rlNewField = finder.castView(view, R.id.rl_new_field, "field 'rlNewField'");
    }

    @Override
    public void unbind(final T target) {
        // unbind nulls the same three fields that bind sets.
        target.tvKnowledgeTitle = null;
        target.tvUpdateTime = null;
        target.rlNewField = null;
    }
}
