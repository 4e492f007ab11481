/*
 * Butter Knife view binding for RegisterActivity3. inject() finds each required view by id in
 * source, casts it into the activity's field and wires click listeners that forward to
 * modifyPortrait and registerEnd. reset() clears the three view fields.
 */
package com.daltazo.legion.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class RegisterActivity3$$ViewInjector {



  public static void inject(final ButterKnife.Finder finder, final RegisterActivity3 target, Object source) {
    View view = finder.findRequiredView(source, R.id.et_nick_name, "field 'mEtNickName'");
    target.mEtNickName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_description, "field 'mEtDescription'");
    target.mEtDescription = (EditText) view;
    // One lookup serves both the ivPortrait field and the click handler, which passes the clicked
    // view on.
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait' and method 'modifyPortrait'");
    target.ivPortrait = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.modifyPortrait(
            p0
          );
        }
      });
    // This button gets only a listener; the activity keeps no field for it.
    view = finder.findRequiredView(source, R.id.btn_register_end, "method 'registerEnd'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.registerEnd();
        }
      });
  }

  /**
   * Only field references are cleared; the listeners stay on the views.
   */
  public static void reset(RegisterActivity3 target) {
    target.mEtNickName = null;
    target.mEtDescription = null;
    target.ivPortrait = null;
  }
}
