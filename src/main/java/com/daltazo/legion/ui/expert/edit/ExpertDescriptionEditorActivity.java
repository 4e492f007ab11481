/*
 * Lets the user edit the account's profile description and save it to the server. onCreate reads
 * the current description from AccountDataProvider into desc. The save handler rejects empty text
 * and closes the screen without a request when the text is unchanged. Otherwise it sends the new
 * text through the SocialUserApi delegate of the injected gateway inside a LegionAsyncTask. A
 * progress dialog is shown around the request, and the screen is closed on success.
 */
package com.daltazo.legion.ui.expert.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.dynamic.SocialUserApi;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.widget.LegionProgress;

import javax.inject.Inject;

public class ExpertDescriptionEditorActivity extends LegionActivity {

    @Bind(R.id.et_description)
    EditText etDescription;
    @Bind(R.id.bt_save)
    Button btSave;

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Inject
    AccountDataProvider accountDataProvider;

    /**
     * Holds the description as loaded in onCreate. The save handler compares the edited text
     * against it to decide whether a request is needed.
     */
    private String desc;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人简介");
        setContentView(R.layout.activity_expert_description_editor);
        desc=accountDataProvider.current().getDescription();
        etDescription.setText(desc);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.bt_save)
    public void changeDescription() {
        //个人简介
        final String desc = etDescription.getText().toString();
        // Empty input gets a toast and an early return, so nothing is sent and the screen stays
        // open for correction.
        if (TextUtils.isEmpty(desc)) {
            toast("个人简介不能为空");
            return;
        }
        // The local desc shadows this field, which is why the stored value is reached through
        // this. Equal text means nothing changed, so the screen closes without calling the server.
        if (desc.equals(this.desc)){
            finish();
            return;
        }
        LegionProgress.show(getSupportFragmentManager());
        new LegionAsyncTask<Boolean>() {

            @Override
            public Boolean call() throws Exception {
                // The server call's result is not inspected. call returns true as its only value,
                // and it reaches onSuccess as tokenModel.
                legionHttpOutboundGateway.delegate(SocialUserApi.class)
                        .modifyUserDesc(desc);
                return true;
            }

            @Override
            protected void onSuccess(Boolean tokenModel) throws Exception {
                super.onSuccess(tokenModel);
                finish();
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                // Shows the exception's own message and leaves the screen open, so the edited text
                // is kept for another try.
                toast(e.getMessage());
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // Pairs with the LegionProgress.show call made before execute. Without it the
                // dialog would stay on screen after the request ends.
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }
}
