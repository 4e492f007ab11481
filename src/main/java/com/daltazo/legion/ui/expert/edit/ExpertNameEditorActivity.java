/*
 * Lets the user change the account's display name on the server. onCreate stores the current name
 * from AccountDataProvider in the field name. changeUserName refuses an empty entry and closes the
 * screen without a request when the entry equals the stored name. Otherwise it calls
 * modifyUserName through the gateway's SocialUserApi delegate in a LegionAsyncTask. A progress
 * dialog is shown for the duration, and the screen is finished once the call succeeds.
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

public class ExpertNameEditorActivity extends LegionActivity {
    @Bind(R.id.et_expert_name)
    EditText etName;
    @Bind(R.id.bt_save)
    Button btSave;
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Inject
    AccountDataProvider accountDataProvider;

    /**
     * The name as loaded in onCreate. changeUserName compares the edited entry against it before
     * sending anything.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("姓名修改");
        setContentView(R.layout.activity_expert_name_editor);
        name = accountDataProvider.current().getUserName();
        etName.setText(name);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.bt_save)
    public void changeUserName() {
        //姓名
        final String name = etName.getText().toString();
        // An empty name is refused with a toast and no request is made.
        if (TextUtils.isEmpty(name)) {
            toast("姓名不能为空");
            return;
        }
        // The local name shadows this field, hence this.name. A matching entry means no change, so
        // the screen just finishes.
        if (name.equals(this.name)) {
            finish();
            return;
        }
        LegionProgress.show(getSupportFragmentManager());
        new LegionAsyncTask<Boolean>() {

            @Override
            public Boolean call() throws Exception {
                // The captured final name is what gets sent. The true returned afterwards is only
                // passed on to onSuccess.
                legionHttpOutboundGateway.delegate(SocialUserApi.class)
                        .modifyUserName(name);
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
                // The exception's message is shown as a toast, and the screen stays open so the
                // user can retry.
                toast(e.getMessage());
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // Undoes the LegionProgress.show made before execute. Without it the dialog would
                // outlive the request.
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }
}
