/*
 * Shows the current trade account's transfer history as a list. onCreateView inflates and binds
 * the views. onViewCreated turns off pull-to-load and starts a LegionAsyncTask whose call queries
 * TransferQueryApi through the gateway. On success, bindDataToView fills a new adapter whose
 * ViewHolder rows show each record; on failure, the exception message is toasted. The injected
 * fields must be set before the task's call runs, because it reads them.
 */
package com.daltazo.legion.ui.trade.brokermenu.transfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.trade.TransferHistory;
import com.daltazo.legion.http.apis.legion.trade.TransferQueryApi;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.util.DecimalUtils;
import com.daltazo.widget.mywidget.XListView;

import in.srain.cube.views.list.ListViewDataAdapter;
import in.srain.cube.views.list.ViewHolderBase;

import java.util.List;

import javax.inject.Inject;

public class TransferQueryFragment extends LegionFragment {

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Inject
    AccountDataProvider accountDataProvider;
    @Inject
    TradeAccountDataProvider tradeAccountDataProvider;

    @Bind(R.id.xlv_transfer_query)
    XListView xlvTransferQueryList;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transfer_to_query, null);
        // The list is bound here, before onViewCreated reads it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        xlvTransferQueryList.setPullLoadEnable(false);
        new LegionAsyncTask<List<TransferHistory>>() {
            @Override
            public List<TransferHistory> call() throws Exception {
                // The trading id is read when call runs, not when the fragment is created, so the
                // query uses whichever trade account is current at that moment.
                return legionHttpOutboundGateway
                        .delegate(TransferQueryApi.class)
                        .query(tradeAccountDataProvider.getActualTradeAccount().getTradingId());
            }

            @Override
            protected void onSuccess(final List<TransferHistory> result) throws Exception {
                super.onSuccess(result);
                bindDataToView(result);
            }

            @Override
            protected void onException(final Exception e) throws RuntimeException {
                super.onException(e);
                toast(e.getMessage());
            }
        }.execute();
    }

    private void bindDataToView(final List<TransferHistory> result) {
        // A new adapter is built on each call, so a later load replaces the list contents instead
        // of adding to the old rows.
        final ListViewDataAdapter<TransferHistory> listViewDataAdapter = new ListViewDataAdapter<>();
        listViewDataAdapter.setViewHolderClass(this, ViewHolder.class);
        xlvTransferQueryList.setAdapter(listViewDataAdapter);
        // Data is added after setAdapter, and notifyDataSetChanged then redraws the list; an empty
        // result leaves an empty list.
        listViewDataAdapter.getDataList().addAll(result);
        listViewDataAdapter.notifyDataSetChanged();
    }

    /**
     * Holds one row's views. createView inflates and binds them once, and showData refills them
     * for each record, so a reused row only has its text replaced.
     */
    static class ViewHolder extends ViewHolderBase<TransferHistory> {
        @Bind(R.id.tv_business_type)
        TextView tvBusinessType;
        @Bind(R.id.tv_amount)
        TextView tvAmount;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_result_description)
        TextView tvResultDescription;

        @Override
        public View createView(final LayoutInflater layoutInflater) {
            final View view = layoutInflater.inflate(R.layout.item_transfer_query, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void showData(final int position, final TransferHistory itemData) {
            // The amount is formatted to two decimal places through DecimalUtils; the other three
            // fields are shown as the record returns them.
            tvAmount.setText(DecimalUtils.formatDecimal(itemData.getAmount(), 2));
            tvBusinessType.setText(itemData.getBusinessTypeDisplay());
            tvTime.setText(itemData.getTransferTime());
            tvResultDescription.setText(itemData.getResultDescription());
        }
    }
}
