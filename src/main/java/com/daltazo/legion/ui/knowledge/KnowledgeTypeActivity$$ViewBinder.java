/*
 * Binds the four views of KnowledgeTypeActivity's layout to its fields through a Butter Knife
 * finder, and routes clicks on the two tab labels to tabPopular and tabNew. unbind clears the
 * fields again so the views can be released.
 */
package com.daltazo.legion.ui.knowledge;

import android.view.View;

import com.daltazo.legion.R;

public class KnowledgeTypeActivity$$ViewBinder<T extends KnowledgeTypeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method for that error message.
        view = finder.findRequiredView(source, R.id.tv_popular, "field 'tvPopular' and method 'tabPopular'");
        target.tvPopular = finder.castView(view, R.id.tv_popular, "field 'tvPopular'");
        // A debouncing listener drops a repeated click that arrives before the first has been
        // handled, so one tap switches tabs once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.tabPopular();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'tabNew'");
        target.tvNew = finder.castView(view, R.id.tv_new, "field 'tvNew'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.tabNew();
            }
        });
        view = finder.findRequiredView(source, R.id.lv_popular_knowledge, "field 'lvPopularKnowledge'");
        target.lvPopularKnowledge = finder.castView(view, R.id.lv_popular_knowledge, "field 'lvPopularKnowledge'");
        view = finder.findRequiredView(source, R.id.lv_new_knowledge, "field 'lvNewKnowledge'");
        target.lvNewKnowledge = finder.castView(view, R.id.lv_new_knowledge, "field 'lvNewKnowledge'");
    }

    @Override
    public void unbind(final T target) {
        // Only the field references are cleared, and the click listeners stay attached to the
        // views.
        target.tvPopular = null;
        target.tvNew = null;
        target.lvPopularKnowledge = null;
        target.lvNewKnowledge = null;
    }
}
