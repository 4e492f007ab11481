/*
 * Binds PortfolioBatchBuyActivity's layout views to its fields and routes the next button's clicks
 * to clickNext; reset clears the three fields again.
 */
package com.daltazo.legion.ui.portfolio;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.common.LegionCashBar;

public class PortfolioBatchBuyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PortfolioBatchBuyActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.ll_stock_parent, "field 'mLLStockParent'");
    target.mLLStockParent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'clickNext'");
    target.mBtnNext = (Button) view;
    // The listener passes the clicked view through, matching clickNext's View parameter.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickNext(p0);
        }
      });
    target.mLcCashBar = (LegionCashBar) finder.findRequiredView(source, R.id.lc_cash_bar, "field 'mLcCashBar'");
  }

  public static void reset(PortfolioBatchBuyActivity target) {
    target.mLLStockParent = null;
    target.mBtnNext = null;
    target.mLcCashBar = null;
  }
}
