/*
 * Screen for writing and publishing a viewpoint. A tap on publish sends the typed text through
 * WeiBoApi's create call on a background task, shows a progress dialog meanwhile and closes the
 * screen on success. Blank input is rejected with a toast before any request starts.
 */
package com.daltazo.legion.ui.expert;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.EmptyResult;
import com.daltazo.legion.http.apis.legion.WeiBoApi;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.widget.LegionProgress;

import javax.inject.Inject;

public class ExpertViewPointPublishActivity extends LegionActivity {

    /**
     * Set by the generated inject adapter, which also injects LegionActivity's members.
     */
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    @Bind(R.id.et_content)
    EditText etContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_view_point_publish);
        // Binding has to follow setContentView, since the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        setTitle();
    }

    private void setTitle() {

        navBar.setTitle(getString(R.string.title_portfolio_publish));
    }

    @OnClick(R.id.tv_publish)
    public void publish() {
        final String content = etContent.getText().toString();
        // Because of the trim, input of only spaces, such as "   ", counts as empty, but the
        // untrimmed text is what gets sent.
        if (TextUtils.isEmpty(content.trim())) {
            toast("输入观点不能为空");
        } else {
            LegionProgress.show(getSupportFragmentManager(), R.string.progress_portfolio_publish);
            new LegionAsyncTask<EmptyResult>() {

                @Override
                public EmptyResult call() throws Exception {
                    return legionHttpOutboundGateway.delegate(WeiBoApi.class).create(content);
                }

                @Override
                protected void onSuccess(EmptyResult portfolioArticleResult) throws Exception {
                    super.onSuccess(portfolioArticleResult);
                    finish();
                }

                @Override
                protected void onException(Exception e) throws RuntimeException {
                    super.onException(e);
                    toast(e.getMessage());
                }

                @Override
                protected void onFinally() throws RuntimeException {
                    super.onFinally();
                    // Runs after both success and failure, so the progress shown above is hidden
                    // either way.
                    LegionProgress.hide(getSupportFragmentManager());
                }
            }.execute();
        }
    }
}
