/*
 * Lets the user write a title and body for a forum post and submit it to the forum named by the
 * intent's "forum_id" extra. Tapping publish runs the Saripaar validator over the @Required
 * fields. Success calls post, which sends the post in the background behind a progress dialog.
 * Failure puts the rule's message as an error on the failing field. A successful send sets
 * RESULT_OK and finishes, and the list screen then reloads its first page.
 */
package com.daltazo.legion.ui.forum;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.EmptyResult;
import com.daltazo.legion.http.apis.legion.forum.ForumPostApi;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.widget.LegionProgress;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Required;

import javax.inject.Inject;

public class ForumPostPublishActivity extends LegionActivity implements Validator.ValidationListener {

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    /**
     * The order values make the validator check the title before the content.
     */
    @Required(messageResId = R.string.validate_title_no_null, order = 1)
    @Bind(R.id.et_title)
    EditText etTitle;
    @Required(messageResId = R.string.validate_content_no_null, order = 2)
    @Bind(R.id.et_content)
    EditText etContent;

    private Validator validator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_post_publish);
        ButterKnife.bind(this);
        // The validator reads the annotated fields of this activity, so it is created after
        // ButterKnife.bind has filled them.
        validator = new Validator(this);
        validator.setValidationListener(this);
        hidebar();
    }

    @OnClick(R.id.tv_publish)
    public void publishPost() {
        // Only triggers validation; the actual send happens later in onValidationSucceeded.
        validator.validate();
    }

    private void post() {
        // Text and the forum id are read on the main thread before the task starts, so call()
        // touches no views.
        final String title = etTitle.getText().toString();
        final String content = etContent.getText().toString();
        final String fid = getIntent().getStringExtra("forum_id");
        LegionProgress.show(getSupportFragmentManager());
        new LegionAsyncTask<EmptyResult>() {

            @Override
            public EmptyResult call() throws Exception {
                return legionHttpOutboundGateway.delegate(ForumPostApi.class)
                                                .postMessage(title, content, fid);
            }

            @Override
            protected void onSuccess(EmptyResult emptyResult) throws Exception {
                super.onSuccess(emptyResult);
                toast("已发帖");
                // RESULT_OK is set before finish so the caller receives it with this request's
                // result.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                toast(e.getMessage());
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // Runs whether the send succeeded or failed, so the progress dialog shown in post
                // is always dismissed.
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }

    @Override
    public void onValidationSucceeded() {
        post();
    }

    @Override
    public void onValidationFailed(View view, Rule<?> rule) {
        // The cast is guarded because a rule may report a view that is not a text field; such
        // failures set no error.
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            editText.setError(rule.getFailureMessage());
        }
    }

    @OnClick(R.id.btn_back)
    public void back() {
        this.finish();
    }

}
