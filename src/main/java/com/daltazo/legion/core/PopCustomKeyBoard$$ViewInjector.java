/*
 * Binds PopCustomKeyBoard's keyboardView to the R.id.keyboard_view view in the source; reset
 * clears the field.
 */
package com.daltazo.legion.core;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.security.LegionKeyBoardView;

public class PopCustomKeyBoard$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PopCustomKeyBoard target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, so inject never leaves the field null.
    view = finder.findRequiredView(source, R.id.keyboard_view, "field 'keyboardView'");
    target.keyboardView = (LegionKeyBoardView) view;
  }

  public static void reset(PopCustomKeyBoard target) {
    target.keyboardView = null;
  }
}
