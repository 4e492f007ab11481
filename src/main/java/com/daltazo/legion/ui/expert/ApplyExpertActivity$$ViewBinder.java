/*
 * ButterKnife binder that takes the inflated layout, looks up the web view and the apply button by
 * id, stores them on the activity and routes button clicks to applyExpert, while unbind clears
 * both fields. findRequiredView fails with the quoted description when an id is missing, so the
 * layout must contain both views.
 */
package com.daltazo.legion.ui.expert;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class ApplyExpertActivity$$ViewBinder<T extends com.daltazo.legion.ui.expert.ApplyExpertActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_webview, "field 'wvWebView'");
    target.wvWebView = finder.castView(view, R.id.wv_webview, "field 'wvWebView'");
    view = finder.findRequiredView(source, R.id.bt_apply_expert, "field 'btApplyExpert' and method 'applyExpert'");
    target.btApplyExpert = finder.castView(view, R.id.bt_apply_expert, "field 'btApplyExpert'");
    // The debouncing listener collapses rapid repeated clicks into one applyExpert call, so a
    // double tap does not send two applications.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.applyExpert();
      }
    });
  }

  @Override public void unbind(T target) {
    target.wvWebView = null;
    target.btApplyExpert = null;
  }
}
