/*
 * Lets the user request an import of one year and month of live trading results. ok() reads both
 * text fields and stops with a toast when either is empty. Otherwise it posts them as form fields
 * through the gateway on a LegionAsyncTask, then shows a toast on success or the exception message
 * on failure.
 */
package com.daltazo.legion.ui.trade.action;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.EmptyResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;

import javax.inject.Inject;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * 导入实盘历史业绩
 */
public class ImportActualTrackRecordActivity extends LegionActivity {
    @Bind(R.id.et_year)
    EditText etyear;

    @Bind(R.id.et_month)
    EditText etMonth;

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_actual_track_record);
        setTitle("导入实盘历史业绩");
    }

    @OnClick(R.id.btn_import)
    public void ok() {
        final String year = etyear.getText().toString();
        final String month = etMonth.getText().toString();
        // Only emptiness is checked: year "2015" with month "" stops here, while any non-empty
        // text, digits or not, is sent as it is.
        if (TextUtils.isEmpty(year) || TextUtils.isEmpty(month)) {
            toast("请填写要导入的时间");
            return;
        }

        new LegionAsyncTask<EmptyResult>() {
            @Override
            public EmptyResult call() throws Exception {
                return legionHttpOutboundGateway.delegate(ActualImportApi.class).post(year, month);
            }

            @Override
            protected void onSuccess(EmptyResult emptyResult) throws Exception {
                super.onSuccess(emptyResult);
                toast("导入申请已提交，请在第二个交易日查看");
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                toast(e.getMessage());
            }
        }.execute();

    }

    /**
     * Form-encoded POST whose year and month fields carry the raw text typed by the user; the
     * reply is read as EmptyResult.
     */
    interface ActualImportApi {
        @FormUrlEncoded
        @POST("/expert_actual_import")
        EmptyResult post(@Field("year") String year, @Field("month") String month);
    }

}
