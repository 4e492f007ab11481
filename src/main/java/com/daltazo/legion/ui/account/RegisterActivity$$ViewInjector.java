/*
 * Binds RegisterActivity's views and handlers from a layout source. inject looks up each view by
 * id through the Finder, stores it in the matching field, and attaches listeners that forward to
 * the activity's methods. reset clears only the three view fields and leaves the listeners
 * attached to the views.
 */
package com.daltazo.legion.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class RegisterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegisterActivity target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent, so every id used here
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.et_phoneNo, "field 'etPhoneNo' and method 'pwdFocus'");
    target.etPhoneNo = (EditText) view;
    ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p1, boolean p2) {
        target.pwdFocus(p1, p2);
      }
    });
    view = finder.findRequiredView(source, R.id.slv_parent, "field 'slvParent'");
    target.slvParent = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'gotoLoginPage'");
    target.tvLogin = (TextView) view;
    ((View) view).setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.gotoLoginPage();
        }
      });
    // The register button gets only a click listener and no field holds it, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.btn_register, "method 'registerStart'");
    ((View) view).setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.registerStart();
        }
      });
  }

  public static void reset(RegisterActivity target) {
    target.etPhoneNo = null;
    target.slvParent = null;
    target.tvLogin = null;
  }
}
