/*
 * Loads the account's transfer history and shows it in a list. onViewCreated turns off
 * pull-to-load-more and starts a background task calling the gateway's queryTransfer. On success,
 * bindDataToView maps each record to a row; on failure, the exception message is shown as a toast.
 * The gateway must be injected before onViewCreated runs.
 */
package com.daltazo.legion.ui.trade.real;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import butterknife.InjectView;

import com.daltazo.legion.LegionHttpOutboundGateway;
import com.daltazo.legion.R;
import com.daltazo.legion.apis.legion.trade.TransferHistory;
import com.daltazo.legion.core.mywidget.XListView;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.SessionIllegalAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class TransferQueryFragment extends LegionFragment {

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    @InjectView(R.id.xlv_transfer_query)
    XListView xlvTransferQueryList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transfer_to_query, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The whole history comes from one request, so loading more on pull is switched off.
        xlvTransferQueryList.setPullLoadEnable(false);
        new SessionIllegalAsyncTask<List<TransferHistory>>() {

            @Override
            public List<TransferHistory> call() throws Exception {
                return legionHttpOutboundGateway.queryTransfer();
            }


            @Override
            protected void onSuccess(List<TransferHistory> result) throws Exception {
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

    private void bindDataToView(List<TransferHistory> result) {
        List<HashMap<String, Object>> data = new ArrayList<>();
        HashMap<String, Object> item;
        // Each record becomes one map keyed by the names in from, so the keys here and in from
        // must stay in step; an empty result gives an empty list.
        for (TransferHistory one : result) {
            item = new HashMap<>();
            item.put("businessNo", one.getBusinessNo());
            item.put("requestTime", one.getRequestTime());
            item.put("amount", one.getAmount());
            item.put("balance", one.getBalance());
            item.put("businessType", one.getBusinessTypeDisplay());
            item.put("resultDes", one.getResultDescription());
            data.add(item);
        }

        // from and the id array are matched by index: the first key fills tv_business_no and the
        // sixth fills tv_result_description, so reordering one without the other puts values in
        // the wrong views.
        String[] from = {"businessNo", "requestTime", "amount", "balance", "businessType", "resultDes"};
        SimpleAdapter adapter = new SimpleAdapter(this.getActivity(), data, R.layout.item_transfer_query
                , from, new int[]{R.id.tv_business_no, R.id.tv_time, R.id.tv_amount, R.id.tv_balance, R.id.tv_business_type, R.id.tv_result_description});
        xlvTransferQueryList.setAdapter(adapter);
    }
}
