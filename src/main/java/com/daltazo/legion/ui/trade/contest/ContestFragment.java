/*
 * Shows a contest introduction page in a web view and, below it, either a countdown until the
 * contest opens or a button to start. When the view is created, and again whenever the fragment
 * becomes visible while its views are bound, loadContest queries the server in the background and
 * switches between the countdown and the button. Pressing start records a per-user flag in shared
 * preferences and sends the main tab bar to the trading home. The Dagger adapter sets the injected
 * services; the view fields are valid only between ButterKnife bind in onCreateView and unbind in
 * onDestroyView.
 */
package com.daltazo.legion.ui.trade.contest;

import android.content.SharedPreferences;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.ServerAddress;
import com.daltazo.legion.http.apis.legion.contest.ContestApi;
import com.daltazo.legion.http.apis.legion.contest.ContestResult;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.MainTabbarIndicator;
import com.daltazo.legion.ui.SessionIllegalAsyncTask;

import javax.inject.Inject;

public class ContestFragment extends LegionFragment {
    private static final String URL = ServerAddress.of("https://api.app.example/legion/html/contest/intro.html");

    @Bind(R.id.wv_webView)
    WebView wvWebView;

    @Bind(R.id.btn_start)
    Button btnStart;
    @Bind(R.id.tv_count_down)
    TextView tvCountDown;
    @Bind(R.id.llt_count_down_parent)
    LinearLayout lltCountDownParent;
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    AccountDataProvider accountDataProvider;
    @Inject
    MainTabbarIndicator mainTabbarIndicator;

    /**
     * Suffix of the preferences key; start puts the user id in front of it, so if getUserId
     * returns 42 the key is 42start_contest.
     */
    public static final String START_CONTEST = "start_contest";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with no parent. ButterKnife must bind before the view is returned
        // so every field below is bound.
        View view = inflater.inflate(R.layout.fragment_webview, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Color 0 is fully transparent in ARGB, so whatever is behind the web view shows through
        // the page.
        wvWebView.setBackgroundColor(0); // 设置背景色
        wvWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link inside this same web view and returns true, so navigation never
                // leaves the fragment for another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling on any certificate error stops that page load rather than letting it
                // continue.
                handler.cancel();
            }
        });
        wvWebView.loadUrl(URL);

        loadContest();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check skips calls that arrive before onCreateView or after unbind, when no
        // views are bound; onViewCreated already covers the first load.
        if (isVisibleToUser && lltCountDownParent != null) {
            loadContest();
        }
    }

    private void loadContest() {
        new SessionIllegalAsyncTask<ContestResult>() {
            @Override
            public ContestResult call() throws Exception {
                // No contest id: the server answers with the contest now open.
                return legionHttpOutboundGateway.delegate(ContestApi.class).contestQuery(null);
            }

            @Override
            protected void onSuccess(ContestResult contestResult) throws Exception {
                super.onSuccess(contestResult);
                // The request can finish after onDestroyView has unbound the views, which leaves
                // this field null.
                if (lltCountDownParent == null) {
                    return;
                }

                // A positive count such as 5 shows the countdown row with the text 5, while zero
                // or less hides that row and shows the start button.
                if (contestResult.getCountDown() > 0) {
                    lltCountDownParent.setVisibility(View.VISIBLE);
                    tvCountDown.setText("" + contestResult.getCountDown());
                } else {
                    btnStart.setVisibility(View.VISIBLE);
                    lltCountDownParent.setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    @OnClick(R.id.btn_start)
    public void start() {
        sharedPreferences.edit().putBoolean(accountDataProvider.getUserId() + START_CONTEST, true).apply();
        mainTabbarIndicator.toTradingHome();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
