/*
 * Wires the keypad popup's buttons to its handler methods. bind looks up each required view in the
 * inflated layout by id and attaches a DebouncingOnClickListener, which drops rapid repeat clicks,
 * and whose doClick forwards to the matching method on the target. The ten digit buttons all route
 * to click, passing the clicked view cast to Button so the handler can read its label. The delete,
 * hide and four position buttons call methods that take no argument. bind must run on a layout
 * that contains every id listed here, because findRequiredView raises an error for any id it
 * cannot find.
 */
package com.daltazo.legion.ui.trade;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class PopTradeKeyBoard$$ViewBinder<T extends PopTradeKeyBoard> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; each listener keeps its own reference to target and
    // finder, not to this variable.
    View view;
    // The description string is used only in the error raised when this id is missing from the
    // layout.
    view = (View) finder.findRequiredView(source, R.id.btn_number_zero, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // castParam casts the clicked View to Button. The extra arguments name the listener and
          // the handler method, and they appear in the error message if the cast fails.
          target.click(
            finder.<Button>castParam(p0, "doClick", 0, "click", 0)
          );
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_number_one, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(
            finder.<Button>castParam(p0, "doClick", 0, "click", 0)
          );
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_number_two, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(
            finder.<Button>castParam(p0, "doClick", 0, "click", 0)
          );
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_number_three, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(
            finder.<Button>castParam(p0, "doClick", 0, "click", 0)
          );
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_number_four, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(
            finder.<Button>castParam(p0, "doClick", 0, "click", 0)
          );
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_number_five, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(
            finder.<Button>castParam(p0, "doClick", 0, "click", 0)
          );
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_number_six, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(
            finder.<Button>castParam(p0, "doClick", 0, "click", 0)
          );
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_number_seven, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(
            finder.<Button>castParam(p0, "doClick", 0, "click", 0)
          );
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_number_eight, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(
            finder.<Button>castParam(p0, "doClick", 0, "click", 0)
          );
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_number_nine, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(
            finder.<Button>castParam(p0, "doClick", 0, "click", 0)
          );
        }
      });
    // The delete and hide frames, and the position buttons below, need nothing from the clicked
    // view, so their handlers take no argument.
    view = (View) finder.findRequiredView(source, R.id.fl_delete, "method 'fldelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.fldelete();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.fl_hide, "method 'hide'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.hide();
        }
      });
    // The four position buttons each replace the input text with a fraction of the quantity from
    // the popup's listener: all, half, one third or one fourth.
    view = (View) finder.findRequiredView(source, R.id.btn_all_position, "method 'all'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.all();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_half_position, "method 'half'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.half();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_one_third_position, "method 'onethird'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onethird();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_one_fourth_position, "method 'onefourth'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onefourth();
        }
      });
  }

  /**
   * There is nothing to clear here: bind stores no views in target fields, and the listeners are
   * held only by the views themselves.
   */
  @Override public void unbind(T target) {
  }
}
