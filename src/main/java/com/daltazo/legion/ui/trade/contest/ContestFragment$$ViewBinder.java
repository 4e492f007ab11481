/*
 * Attaches a ContestFragment to its inflated view. bind stores the web view, the start button, the
 * countdown text and its container on the fragment, and it routes start-button clicks to start().
 * unbind nulls the four fields once the fragment's view is gone.
 */
package com.daltazo.legion.ui.trade.contest;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

/**
 * The type parameter lets the same binder serve ContestFragment and its subclasses.
 */
public class ContestFragment$$ViewBinder<T extends ContestFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the layout, so all four views must exist.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView with an explicit type argument checks that the view is a WebView and reports the
    // field description if it is not.
    view = finder.findRequiredView(source, R.id.wv_webView, "field 'wvWebView'");
    target.wvWebView = finder.<WebView>castView(view, R.id.wv_webView, "field 'wvWebView'");
    // btn_start is bound twice, as the btnStart field and as the click listener that calls
    // start().
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'start'");
    target.btnStart = finder.<Button>castView(view, R.id.btn_start, "field 'btnStart'");
    // Debouncing means two taps close together produce a single start() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.start();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'");
    target.tvCountDown = finder.<TextView>castView(view, R.id.tv_count_down, "field 'tvCountDown'");
    view = finder.findRequiredView(source, R.id.llt_count_down_parent, "field 'lltCountDownParent'");
    target.lltCountDownParent = finder.<LinearLayout>castView(view, R.id.llt_count_down_parent, "field 'lltCountDownParent'");
  }

  /**
   * Only the fields are cleared. The click listener stays on the detached button.
   */
  @Override public void unbind(T target) {
    target.wvWebView = null;
    target.btnStart = null;
    target.tvCountDown = null;
    target.lltCountDownParent = null;
  }
}
