/*
 * Lets the current trading account apply to become an expert. onCreate configures the web view and
 * calls validateApplyExpert, which asks the server whether this trading ID may apply. It then
 * shows or hides the apply button and loads the returned page with the user token header. Pressing
 * the button sends the application, then loadUserInfo refreshes the stored account, then
 * updateCurrentExpertData reloads the trade accounts and closes the screen. Each step is started
 * only from the previous step's onSuccess.
 */
package com.daltazo.legion.ui.expert;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.account.TokenResult;
import com.daltazo.legion.http.apis.legion.expert.ApplyExpertResult;
import com.daltazo.legion.http.apis.legion.expert.ExpertApi;
import com.daltazo.legion.http.apis.legion.expert.ExpertValidApi;
import com.daltazo.legion.http.apis.legion.trade.TradeAccountResult;
import com.daltazo.legion.http.apis.legion.trade.TradeAcountsApi;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.widget.LegionProgress;
import com.daltazo.legion.util.SafeAsyncTask;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 申请成为专家
 */
public class ApplyExpertActivity extends LegionActivity {

    @Bind(R.id.wv_webview)
    WebView wvWebView;
    @Bind(R.id.bt_apply_expert)
    Button btApplyExpert;

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Inject
    TradeAccountDataProvider tradeAccountDataProvider;
    @Inject
    AccountDataProvider accountDataProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_expert);
        // bind must come after setContentView so the views exist, and before wvWebView is used
        // below.
        ButterKnife.bind(this);
        setTitle(R.string.title_apply_expert);

        WebSettings settings = wvWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network instead of reusing a cached copy of the
        // page.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvWebView.removeJavascriptInterface("searchBoxJavaBredge_");
        // A color value of zero is fully transparent, so the activity background shows behind the
        // page.
        wvWebView.setBackgroundColor(0);

        // The client is installed before validateApplyExpert starts, so its SSL error handling
        // also covers the first page load.
        wvWebView.setWebViewClient(new MyWebViewClient());
        validateApplyExpert();
    }

    @OnClick(R.id.bt_apply_expert)
    public void applyExpert() {
        new LegionAsyncTask<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                legionHttpOutboundGateway.delegate(ExpertApi.class)
                        .applyExpert(tradeAccountDataProvider.current().getTradingId());
                // The returned value carries no data; true only signals that applyExpert returned
                // without throwing, which is what leads to onSuccess and the account reload.
                return true;
            }

            @Override
            protected void onSuccess(Boolean aBoolean) throws Exception {
                super.onSuccess(aBoolean);
                loadUserInfo();
            }

            @Override
            protected void onException(Exception ex) throws RuntimeException {
                super.onException(ex);
                // On failure the account is not reloaded and the screen stays open, so the user
                // can press the button again.
                toast(ex.getMessage());
            }
        }.execute();
    }

    //请求用户信息
    private void loadUserInfo() {

        // The progress indicator is shown before the task starts and hidden in onFinally, so it is
        // removed whether the user request succeeds or fails.
        LegionProgress.show(getSupportFragmentManager());
        new SafeAsyncTask<TokenResult>() {
            @Override
            public TokenResult call() throws Exception {
                return legionHttpOutboundGateway.getCurrentUser();
            }

            @Override
            protected void onSuccess(TokenResult result) throws Exception {
                super.onSuccess(result);
                // The account is saved before the trade account reload starts, so it stays updated
                // even if that later request fails.
                accountDataProvider.saveAccountData(result);
                updateCurrentExpertData();
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }

    private void updateCurrentExpertData() {
        new SafeAsyncTask<List<TradeAccountResult>>() {
            @Override
            public List<TradeAccountResult> call() throws Exception {
                return legionHttpOutboundGateway.delegate(TradeAcountsApi.class).getTradeAccounts();
            }

            @Override
            protected void onSuccess(List<TradeAccountResult> tradeAccountResults) throws Exception {
                super.onSuccess(tradeAccountResults);

                // Replaces the stored trade accounts with the server list and only then closes the
                // screen; if the request fails, finish is never reached and the screen stays open.
                tradeAccountDataProvider.initialTradeAccounts(tradeAccountResults);
                finish();
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
            }
        }.execute();
    }

    private void validateApplyExpert() {
        new LegionAsyncTask<ApplyExpertResult>() {
            @Override
            public ApplyExpertResult call() throws Exception {

                // The validity check and the later application both use the current trading
                // account's ID, so both concern the same account.
                ApplyExpertResult applyExpertResult = legionHttpOutboundGateway.delegate(ExpertValidApi.class)
                        .get(tradeAccountDataProvider.current().getTradingId());
                return applyExpertResult;
            }

            @Override
            protected void onSuccess(ApplyExpertResult applyExpertResult) throws Exception {
                super.onSuccess(applyExpertResult);
                // isValid only decides whether the button is visible; the page at getUrl is loaded
                // in either case.
                boolean canApply = applyExpertResult.isValid();
                btApplyExpert.setVisibility(canApply ? View.VISIBLE : View.GONE);

                HashMap<String, String> headers = new HashMap<>();
                // The token is sent as a header only on this request; later pages the web view
                // navigates to do not receive it from this map.
                headers.put("X-DXS-TOKEN", accountDataProvider.current().getUserToken());
                wvWebView.loadUrl(applyExpertResult.getUrl(), headers);
            }
        }.execute();
    }

    /**
     * WebViewClient whose only change from the default is how certificate errors are handled.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Do not load pages whose certificate fails validation
            handler.cancel();
        }
    }
}
