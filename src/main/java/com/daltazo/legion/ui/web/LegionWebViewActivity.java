/*
 * Page host that opens the URL from its intent in a LegionWebView, shows load progress and the
 * page title, and optionally offers a share button. Views are bound in onCreate before anything
 * touches them. The share payload travels from the intent into the share view's tag and back out
 * on click. Back walks the web history before leaving, and file-picker results are forwarded to
 * the chrome client.
 */
package com.daltazo.legion.ui.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.core.SharePopupWindow;
import com.daltazo.legion.http.apis.legion.expert.ShareResult;
import com.daltazo.legion.ui.LegionActivity;

import javax.inject.Inject;

public class LegionWebViewActivity extends LegionActivity {
    public static final String SHARE = "share";
    public static final String SHARE_RESULT = "shareResult";

    @Bind(R.id.wv_webView)
    LegionWebView wvWebView;
    @Inject
    SharePopupWindow sharePopupWindow;
    @Bind(R.id.progress_bar)
    ProgressBar progressbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tv_share)
    TextView tvShare;

    @Bind(R.id.btn_close)
    TextView btnClose;
    private LegionWebViewChromeClient legionWebViewChromeClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legion_webview);
        hidebar();
        // Binding must follow setContentView and precede handlerShareFunction and loadUrl, which
        // use the bound views.
        ButterKnife.bind(this);

        handlerShareFunction();

        wvWebView.loadUrl(getIntent().getStringExtra(LegionWebView.URL));
        legionWebViewChromeClient = new LegionWebViewChromeClient(this, wvWebView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // A value of 100 hides the bar. Anything else, say 40, makes the bar visible again
                // if it was hidden by an earlier load, then sets it to 40.
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                } else {

                    if (progressbar.getVisibility() == View.GONE) {
                        progressbar.setVisibility(View.VISIBLE);
                    }
                    progressbar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tvTitle.setText(title);
            }
        };
        wvWebView.setWebChromeClient(legionWebViewChromeClient);
    }

    private void handlerShareFunction() {
        boolean share = getIntent().getBooleanExtra(SHARE, false);

        if (share) {
            tvShare.setVisibility(View.VISIBLE);
            // Keeping the payload as the view's tag lets share read it without another field. With
            // no SHARE_RESULT extra the tag is null and tapping does nothing.
            tvShare.setTag(getIntent().getSerializableExtra(SHARE_RESULT));
        } else {
            tvShare.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackKey();
    }

    @OnClick(R.id.btn_close)
    public void close() {

        finish();
    }

    @Override
    protected void onBackKey() {
        if (wvWebView.canGoBack()) {
            wvWebView.goBack();
            // After stepping back a page the close button is shown, giving a one-tap exit instead
            // of walking the whole history.
            btnClose.setVisibility(View.VISIBLE);
        } else {
            super.onBackKey();
        }

    }

    @OnClick(R.id.tv_share)
    public void share(View view) {

        Object tag = view.getTag();

        if (tag != null)
            sharePopupWindow.show(view, (ShareResult) tag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed on without checking the request code; the chrome client hands it
        // to both media supporters.
        legionWebViewChromeClient.onActivityResult(requestCode, resultCode, data);
    }
}
