package com.daltazo.legion.ui.portfolio.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.widget.LegionCashBar;

public class MyPortfolioDetailActivity$$ViewInjector {
  /**
   * Finds the cash bar and the editor button under source and routes the button's clicks to
   * target.editor. findRequiredView fails with the quoted description when an id is absent from
   * the layout.
   */
  public static void inject(ButterKnife.Finder finder, final MyPortfolioDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ln_cash_bar_parent, "field 'lnCashBarParent'");
    target.lnCashBarParent = (LegionCashBar) view;
    view = finder.findRequiredView(source, R.id.bt_editor, "method 'editor'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.editor(p0);
        }
      });
  }

  /**
   * Clears only the field; the click listener set on the button stays attached.
   */
  public static void reset(MyPortfolioDetailActivity target) {
    target.lnCashBarParent = null;
  }
}
