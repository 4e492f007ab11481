/*
 * Binds the editor's two text fields and routes the confirm and back buttons to changeDescription
 * and back.
 */
package com.daltazo.legion.ui.portfolio;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class PortfolioEditorActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PortfolioEditorActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
    target.etAmount = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_theme, "field 'etTheme'");
    target.etTheme = (EditText) view;
    // The confirm and back buttons are looked up only to attach listeners; no field keeps them,
    // which is why reset clears just the two text fields.
    view = finder.findRequiredView(source, R.id.bt_confirm, "method 'changeDescription'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // The clicked view is dropped because changeDescription takes no argument.
          target.changeDescription();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  public static void reset(PortfolioEditorActivity target) {
    target.etAmount = null;
    target.etTheme = null;
  }
}
