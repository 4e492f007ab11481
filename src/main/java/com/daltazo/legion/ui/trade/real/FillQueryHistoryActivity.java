/*
 * Shows filled trades between two dates chosen by the user. onCreate puts today in the end field
 * and a date ten days earlier in the start field, both as yyyyMMdd, but runs no query. Only a
 * press of the query button calls doQuery, which reads both fields and asks the gateway's
 * FillQueryApi for the history. On success, each result becomes a map for a SimpleAdapter that
 * replaces the list's adapter; on failure, the exception message is shown as a toast.
 */
package com.daltazo.legion.ui.trade.real;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.SimpleAdapter;

import butterknife.Bind;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.trade.FillHistoryQueryResult;
import com.daltazo.legion.http.apis.legion.trade.FillQueryApi;
import com.daltazo.widget.mywidget.XListView;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.SessionIllegalAsyncTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class FillQueryHistoryActivity extends LegionActivity {
    @Bind(R.id.xlv_fill_query_history)
    XListView mXlvFillQueryHistory;
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Bind(R.id.et_startDate)
    EditText etStartDate;
    @Bind(R.id.et_endDate)
    EditText etEndDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_fill_query_history);
        setTitle("历史成交");
        mXlvFillQueryHistory.setPullLoadEnable(false);
        // The default locale and time zone decide which dates appear.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
        etEndDate.setText(sdf.format(new Date()));
        Calendar instance = Calendar.getInstance();
        int today = instance.get(Calendar.DAY_OF_MONTH);
        // The day can fall to zero or below, and the lenient Calendar then rolls back into the
        // previous month. On 3 March, 3 - 10 = -7, which lands on 21 February in a non-leap year,
        // ten days earlier.
        int startDay = today-10;
        instance.set(Calendar.DAY_OF_MONTH,startDay);
        etStartDate.setText(sdf.format(instance.getTime()));
    }

    @OnClick(R.id.bt_query)
    public void queryByDate(){
        doQuery();
    }

    private void doQuery() {
        new SessionIllegalAsyncTask<List<FillHistoryQueryResult>>() {

            @Override
            public List<FillHistoryQueryResult> call() throws Exception {
                // The fields are sent exactly as typed, with no format or order check here, so a
                // malformed date reaches queryHistory unchanged.
                String start =etStartDate.getText().toString();
                String end =etEndDate.getText().toString();
                return legionHttpOutboundGateway.delegate(FillQueryApi.class).queryHistory(start, end);
            }

            @Override
            protected void onSuccess(List<FillHistoryQueryResult> result) throws Exception {
                // The base handling runs before the list is rebuilt.
                super.onSuccess(result);
                bindDataToView(result);
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                // The base handling runs first and the message is then shown; the list keeps
                // whatever it showed before.
                toast(e.getMessage());
            }
        }.execute();
    }

    private void bindDataToView(List<FillHistoryQueryResult> result) {
        // Each fill becomes one map whose keys must match the from array below. A result with no
        // rows gives an empty list, not an error.
        List<HashMap<String, Object>> data =new ArrayList<>();
        for (FillHistoryQueryResult one : result) {
            HashMap<String, Object> map =new HashMap<>();
            // Trade type and security name share one cell, as do fill date and time, each pair
            // joined by a space.
            map.put("securityName", one.getTradeTypeDisplay() + " " + one.getSecurityName());
            map.put("createTime", one.getFillDate() + " " + one.getFillTime());
            map.put("price", one.getFillPrice());
            map.put("qty", one.getFillQty());
            map.put("amount", one.getFillAmount());
            map.put("fee", one.getSxf());
            map.put("tax", one.getYhs());
            data.add(map);
        }

        // from and the id array below are paired by index, so both must keep the same length and
        // order. Each value is shown through its toString, and a missing value shows as empty
        // text.
        String[] from = {
                "securityName",
                "createTime",
                "price",
                "qty",
                "amount",
                "fee",
                "tax"
        };
        SimpleAdapter adapter =new SimpleAdapter(
                this,
                data,
                R.layout.item_fill_query_history,
                from,
                new int[]{
                        R.id.tv_security_name,
                        R.id.tv_time,
                        R.id.tv_price,
                        R.id.tv_qty,
                        R.id.tv_amount,
                        R.id.tv_fee,
                        R.id.tv_tax
                });
        // A new adapter replaces the old one on every query, so earlier results are dropped rather
        // than appended to.
        mXlvFillQueryHistory.setAdapter(adapter);
    }

}
