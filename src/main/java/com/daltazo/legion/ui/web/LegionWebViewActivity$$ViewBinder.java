/*
 * ButterKnife binder that looks up LegionWebViewActivity's views by id, stores them in its fields
 * and wires three buttons to activity methods. bind must run after the layout is set, because
 * findRequiredView fails for a missing id and uses the quoted description in its error. unbind
 * clears the stored view fields.
 */
package com.daltazo.legion.ui.web;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

/**
 * Binds the views and click handlers of {@link LegionWebViewActivity}.
 *
 * @param <T> The activity type to bind.
 */
public class LegionWebViewActivity$$ViewBinder<T extends LegionWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_webView, "field 'wvWebView'");
    target.wvWebView = finder.castView(view, R.id.wv_webView, "field 'wvWebView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progress_bar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'share'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap runs share once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because share reads the payload from its tag.
        target.share(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'close'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // The back button gets a handler but no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the references are nulled; the click listeners stay attached to the views.
    target.wvWebView = null;
    target.progressbar = null;
    target.tvTitle = null;
    target.tvShare = null;
    target.btnClose = null;
  }
}
