/*
 * Binds the four views of ContestFragment from an inflated layout and wires the start button to
 * the fragment's start method, while reset clears those same four fields. ButterKnife calls inject
 * when the fragment binds its view and reset when it unbinds, so the fields hold views only
 * between those two calls.
 */
package com.daltazo.legion.ui.trade.contest;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class ContestFragment$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final ContestFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv_webView, "field 'wvWebView'");
        target.wvWebView = (WebView) view;
        // The description names both the field and the click method, so one missing id reports
        // both of its uses in the error.
        view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'start'");
        target.btnStart = (Button)view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(
                    android.view.View p0)
            {
                target.start();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'");
        target.tvCountDown = (TextView)view;
        view = finder.findRequiredView(source, R.id.llt_count_down_parent, "field 'lltCountDownParent'");
        target.lltCountDownParent = (LinearLayout)view;
    }

    public static void reset(ContestFragment target) {
        target.wvWebView = null;
        target.btnStart = null;
        target.tvCountDown = null;
        target.lltCountDownParent = null;
    }
}
