/*
 * Connects a PortfolioEditorActivity to its layout. bind runs once against the activity's views:
 * it stores the two inputs on the target so the activity can read them, and it installs listeners
 * that call back into the target. unbind later drops only the stored inputs. The target must not
 * use etAmount or etTheme before bind or after unbind, because they are null then.
 */
package com.daltazo.legion.ui.portfolio;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

/**
 * Binds the two inputs, sends the confirm button to changeDescription() and the back button to
 * back(). A missing id throws at bind time, with the quoted field or method named in the error.
 */
public class PortfolioEditorActivity$$ViewBinder<T extends PortfolioEditorActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView runs before castView, so a missing id fails first with its own message.
        // castView then reports a view of the wrong type under the same field description.
        view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
        target.etAmount = (EditText) finder.castView(view, R.id.et_amount, "field 'etAmount'");
        view = finder.findRequiredView(source, R.id.et_theme, "field 'etTheme'");
        target.etTheme = (EditText) finder.castView(view, R.id.et_theme, "field 'etTheme'");
        view = finder.findRequiredView(source, R.id.bt_confirm, "method 'changeDescription'");
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap runs changeDescription only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                  @Override public void doClick(View p0) {
                    target.changeDescription();
                  }
                });
        // The view local is reused. Each lookup replaces the previous one, which is already stored
        // or wired.
        view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                  @Override public void doClick(View p0) {
                    target.back();
                  }
                });
    }

    /**
     * Clears the fields only; the click listeners stay on the views.
     */
    @Override public void unbind(T target) {
        target.etAmount = null;
        target.etTheme = null;
    }
}
