/*
 * Wires the trade keypad's buttons in the source to PopSecurityTradeKeyBoard. Digit keys go to
 * click(Button), and the delete, hide and position keys go to their own methods. Every view is
 * required, and no field is stored on the target.
 */
package com.daltazo.legion.core;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class PopSecurityTradeKeyBoard$$ViewInjector {
  /**
   * target is final because each anonymous listener captures it.
   */
  public static void inject(ButterKnife.Finder finder, final PopSecurityTradeKeyBoard target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks this id, so a keypad layout missing any listed
    // button fails at inject time.
    view = finder.findRequiredView(source, R.id.btn_number_zero, "method 'click'");
    // Each view gets its own listener instance, and setOnClickListener replaces any listener
    // already on that view.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // The tapped view is passed on so that one method can insert that key's own label; the
          // cast assumes the view is a Button.
          target.click((Button) p0);
        }
      });
    // Digits one to nine repeat the zero key's wiring, and all of them route to the same click
    // method.
    view = finder.findRequiredView(source, R.id.btn_number_one, "method 'click'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.click((Button) p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_number_two, "method 'click'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.click((Button) p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_number_three, "method 'click'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.click((Button) p0);
        }
      });
    // The description string names the bound method and appears in the error thrown when the view
    // is missing.
    view = finder.findRequiredView(source, R.id.btn_number_four, "method 'click'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.click((Button) p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_number_five, "method 'click'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.click((Button) p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_number_six, "method 'click'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.click((Button) p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_number_seven, "method 'click'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.click((Button) p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_number_eight, "method 'click'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.click((Button) p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_number_nine, "method 'click'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.click((Button) p0);
        }
      });
    // Delete takes no view, since it works only on the bound field's cursor.
    view = finder.findRequiredView(source, R.id.fl_delete, "method 'fldelete'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.fldelete();
        }
      });
    // Hide only dismisses the popup and leaves the field's text as it is.
    view = finder.findRequiredView(source, R.id.fl_hide, "method 'hide'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.hide();
        }
      });
    // The all, half, one-third and one-fourth keys each call a method that replaces the field's
    // text with a share of the lister's quantity.
    view = finder.findRequiredView(source, R.id.btn_all_position, "method 'all'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.all();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_half_position, "method 'half'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.half();
        }
      });
    // Ids and methods pair one to one here, so renaming a target method needs the matching change
    // in this wiring.
    view = finder.findRequiredView(source, R.id.btn_one_third_position, "method 'onethird'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onethird();
        }
      });
    // This is the last binding, so reaching the end means every listed id was found.
    view = finder.findRequiredView(source, R.id.btn_one_fourth_position, "method 'onefourth'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onefourth();
        }
      });
  }

  /**
   * Empty because inject stores no fields on the target; the listeners stay on the views.
   */
  public static void reset(PopSecurityTradeKeyBoard target) {
  }
}
