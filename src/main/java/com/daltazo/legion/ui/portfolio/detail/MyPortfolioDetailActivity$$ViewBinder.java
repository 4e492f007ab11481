/*
 * Connects MyPortfolioDetailActivity to its layout through the finder. Afterwards the activity
 * holds its cash bar and reacts to the edit button. The target must not touch lnCashBarParent
 * before bind or after unbind.
 */
package com.daltazo.legion.ui.portfolio.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.widget.LegionCashBar;

/**
 * Binds the cash bar and sends clicks on the edit button to editor(). A missing id throws at bind
 * time, with the quoted field or method named in the error.
 */
public class MyPortfolioDetailActivity$$ViewBinder<T extends MyPortfolioDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ln_cash_bar_parent, "field 'lnCashBarParent'");
        // castView fails with the quoted description when the view at ln_cash_bar_parent is not a
        // LegionCashBar.
        target.lnCashBarParent = (LegionCashBar) finder.castView(view, R.id.ln_cash_bar_parent, "field 'lnCashBarParent'");
        view = finder.findRequiredView(source, R.id.bt_editor, "method 'editor'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                  @Override public void doClick(View p0) {
                    // Unlike the no-argument handlers elsewhere, editor receives the clicked view
                    // p0 itself.
                    target.editor(p0);
                  }
                });
    }

    /**
     * Clears only the field. The click listener stays on the button.
     */
    @Override public void unbind(T target) {
        target.lnCashBarParent = null;
    }
}
