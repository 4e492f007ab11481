/*
 * ButterKnife binder that finds the expandable history list and the empty-state layout by id and
 * stores them on the activity; unbind nulls both so the activity no longer holds the views. Both
 * ids are required, so binding fails with the quoted field name if either is missing from the
 * layout.
 */
package com.daltazo.legion.ui.expert;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class ExpertHistoryActivity$$ViewBinder<T extends com.daltazo.legion.ui.expert.ExpertHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.eList_portfolio_history, "field 'mEListPortfolioHistory'");
    target.mEListPortfolioHistory = finder.castView(view, R.id.eList_portfolio_history, "field 'mEListPortfolioHistory'");
    view = finder.findRequiredView(source, R.id.ll_empty_portfolio_history, "field 'llEmptyPortfolioHistory'");
    target.llEmptyPortfolioHistory = finder.castView(view, R.id.ll_empty_portfolio_history, "field 'llEmptyPortfolioHistory'");
  }

  @Override public void unbind(T target) {
    target.mEListPortfolioHistory = null;
    target.llEmptyPortfolioHistory = null;
  }
}
