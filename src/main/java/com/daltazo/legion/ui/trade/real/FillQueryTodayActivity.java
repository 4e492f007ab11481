/*
 * Shows today's filled trades as soon as the screen opens. onCreate sets the layout and then
 * starts a task that asks the gateway's FillQueryApi for today's fills. On success, each fill
 * becomes a map of five display values bound through a SimpleAdapter; on failure, the exception
 * message is toasted. The query runs once per onCreate, and there is no date input or query
 * button.
 */
package com.daltazo.legion.ui.trade.real;

import android.os.Bundle;
import android.widget.SimpleAdapter;

import butterknife.Bind;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.trade.FillQueryApi;
import com.daltazo.legion.http.apis.legion.trade.FillQueryResult;
import com.daltazo.widget.mywidget.XListView;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.SessionIllegalAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class FillQueryTodayActivity extends LegionActivity {
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Bind(R.id.xlv_fill_query_today)
    XListView mXlvFillQueryToday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_fill_query_today);
        setTitle("当日成交");

        mXlvFillQueryToday.setPullLoadEnable(false);
        // The list shows nothing until this task succeeds, and a failure leaves it without an
        // adapter.
        new SessionIllegalAsyncTask<List<FillQueryResult>>() {
            @Override
            public List<FillQueryResult> call() throws Exception {
                return legionHttpOutboundGateway.delegate(FillQueryApi.class).queryToday();
            }
            @Override
            protected void onSuccess(List<FillQueryResult> result) throws Exception {
                super.onSuccess(result);
                bindDataToView(result);
            }
            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                toast(e.getMessage());
            }
        }.execute();
    }

    private void bindDataToView(List<FillQueryResult> result) {
        List<HashMap<String, Object>> data =new ArrayList<>();
        for (FillQueryResult one : result) {
            HashMap<String, Object> map =new HashMap<>();
            map.put("securityName", one.getTradeTypeDisplay() + " " + one.getSecurityName());
            // Unlike the history screen, only the fill time is shown, with no date, and there are
            // no fee or tax columns.
            map.put("createTime",one.getFillTime());
            map.put("price",one.getPrice());
            map.put("qty",one.getQuantity());
            map.put("amount",one.getFillAmount());
            data.add(map);
        }

        // Paired by index with the five view ids, so both arrays must keep the same length and
        // order.
        String[] from = {"securityName",
                "createTime",
                "price",
                "qty",
                "amount"
        };
        SimpleAdapter adapter =new SimpleAdapter(
                this,
                data,
                R.layout.item_fill_today_query,
                from,
                new int[]{R.id.tv_security_name,
                        R.id.tv_time,
                        R.id.tv_price,
                        R.id.tv_qty,
                        R.id.tv_amount
                });
        // Set once per successful query, so the list has no adapter before then.
        mXlvFillQueryToday.setAdapter(adapter);
    }
}
