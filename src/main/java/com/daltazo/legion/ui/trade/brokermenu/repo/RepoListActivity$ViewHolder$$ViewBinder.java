/*
 * Fills a repo list row holder's four text views (name, symbol, interest rate, interest) from an
 * inflated row view, and clears them again in unbind.
 */
package com.daltazo.legion.ui.trade.brokermenu.repo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class RepoListActivity$ViewHolder$$ViewBinder<T extends RepoListActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is fetched with findRequiredView, so a row layout missing any of these ids makes
    // binding fail instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'");
    target.tvSymbol = finder.castView(view, R.id.tv_symbol, "field 'tvSymbol'");
    view = finder.findRequiredView(source, R.id.tv_interest_rate, "field 'tvInterestRate'");
    target.tvInterestRate = finder.castView(view, R.id.tv_interest_rate, "field 'tvInterestRate'");
    view = finder.findRequiredView(source, R.id.tv_interest, "field 'tvInterest'");
    target.tvInterest = finder.castView(view, R.id.tv_interest, "field 'tvInterest'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvSymbol = null;
    target.tvInterestRate = null;
    target.tvInterest = null;
  }
}
