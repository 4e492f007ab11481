/*
 * Shows the user's gift money. On creation it starts three independent background requests through
 * the gateway's WalletApi: the income list, the wallet total and the task list. The income list
 * fills the XListView body through bindData, the total goes to tvLuckMoney, and each task becomes
 * a clickable header row on the same XListView. Only the income request shows and hides the
 * progress dialog.
 */
package com.daltazo.legion.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.wallet.GitftmoneyTaskResult;
import com.daltazo.legion.http.apis.legion.wallet.WalletApi;
import com.daltazo.legion.http.apis.legion.wallet.WalletGiftMoneyIncomeResult;
import com.daltazo.legion.http.apis.legion.wallet.WalletResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.web.LegionWebViewActivity;
import com.daltazo.legion.ui.widget.LegionProgress;
import com.daltazo.widget.mywidget.XListView;

import in.srain.cube.views.list.ListViewDataAdapter;
import in.srain.cube.views.list.ViewHolderBase;

import java.util.List;

import javax.inject.Inject;

/**
 * <p>我的牛币</p>
 */
public class LuckyMoneyListActivity extends LegionActivity {

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    @Bind(R.id.xlv_luck_money)
    XListView xlvLuckMoney;
    @Bind(R.id.tv_luck_money)
    TextView tvLuckMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck_money_list);
        setTitle(R.string.title_luck_money);
        // Binding must come before the three loads, because their success callbacks write to
        // xlvLuckMoney and tvLuckMoney.
        ButterKnife.bind(this);

        // The three tasks start back to back without waiting on each other, so their results can
        // arrive in any order and header rows and body rows reach the list independently.
        loaddata();
        loadLuckMoney();
        loadTasks();
    }

    /**
     * 加载数据
     */
    private void loaddata() {
        // Hidden again in this task's onFinally; the other two loads never touch the dialog.
        LegionProgress.show(getSupportFragmentManager());
        new LegionAsyncTask<List<WalletGiftMoneyIncomeResult>>() {
            @Override
            public List<WalletGiftMoneyIncomeResult> call() throws Exception {
                return legionHttpOutboundGateway.delegate(WalletApi.class).queryGiftMoneyIncome();
            }

            @Override
            protected void onSuccess(List<WalletGiftMoneyIncomeResult> walletGiftMoneyIncomeResults) throws Exception {
                super.onSuccess(walletGiftMoneyIncomeResults);
                bindData(walletGiftMoneyIncomeResults);
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }

    private void loadLuckMoney() {
        new LegionAsyncTask<WalletResult>() {
            @Override
            public WalletResult call() throws Exception {
                return legionHttpOutboundGateway.delegate(WalletApi.class).query();
            }

            @Override
            protected void onSuccess(WalletResult walletResult) throws Exception {
                super.onSuccess(walletResult);
                // String concatenation appends the unit, so a gift-money value of 12 shows as
                // 12牛币.
                tvLuckMoney.setText(walletResult.getGiftMoney() + "牛币");
            }
        }.execute();
    }

    /**
     * 绑定数据到列表
     *
     * @param walletGiftMoneyIncomeResults 牛币列表对象
     */
    private void bindData(final List<WalletGiftMoneyIncomeResult> walletGiftMoneyIncomeResults) {
        // A fresh adapter is built on each call and replaces any earlier one, so a repeated call
        // shows only the new list instead of appending to it.
        ListViewDataAdapter<WalletGiftMoneyIncomeResult> adapter = new ListViewDataAdapter<>();
        adapter.setViewHolderClass(this, ViewHolder.class);
        xlvLuckMoney.setAdapter(adapter);
        // Rows are added after the adapter is attached, so notifyDataSetChanged is what makes them
        // appear; an empty result leaves the list body empty.
        adapter.getDataList().addAll(walletGiftMoneyIncomeResults);
        adapter.notifyDataSetChanged();
        // Both pull gestures are turned off; this class sets no listener that would reload or page
        // the list.
        xlvLuckMoney.setPullLoadEnable(false);
        xlvLuckMoney.setPullRefreshEnable(false);
    }

    private void loadTasks() {
        new LegionAsyncTask<List<GitftmoneyTaskResult>>() {
            @Override
            public List<GitftmoneyTaskResult> call() throws Exception {
                return legionHttpOutboundGateway.delegate(WalletApi.class).getGiftTasks();
            }

            @Override
            protected void onSuccess(final List<GitftmoneyTaskResult> gitftmoneyTaskResults) throws Exception {
                super.onSuccess(gitftmoneyTaskResults);
                // Each task becomes one header row, in the order returned; an empty result adds
                // none.
                for (final GitftmoneyTaskResult gitftmoneyTaskResult : gitftmoneyTaskResults) {
                    final View inflate = getLayoutInflater().inflate(R.layout.item_luck_money_task, null);
                    TextView textView = ButterKnife.findById(inflate, R.id.tv_task_name);
                    textView.setText(gitftmoneyTaskResult.getTask());
                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(LuckyMoneyListActivity.this, LegionWebViewActivity.class);
                            // The web view receives the task's URL under the key URl, plus its
                            // share flag and share result, each captured per row through the final
                            // loop variable.
                            intent.putExtra("URl", gitftmoneyTaskResult.getUrl());
                            intent.putExtra("share", gitftmoneyTaskResult.isShare());
                            intent.putExtra("shareResult",gitftmoneyTaskResult.getShareResult());
                            startActivity(intent);
                        }
                    });
                    xlvLuckMoney.addHeaderView(inflate);
                }
            }
        }.execute();
    }

    /**
     * Row holder for the income list: ListViewDataAdapter gets a row view from createView and
     * calls showData with that row's item.
     */
    static class ViewHolder extends ViewHolderBase<WalletGiftMoneyIncomeResult> {

        @Bind(R.id.tv_luck_money_type)
        TextView tvLuckMoneyType;
        @Bind(R.id.tv_expire_date)
        TextView tvExpireDate;
        @Bind(R.id.tv_luck_money_amount)
        TextView tvLuckMoneyAmount;
        @Bind(R.id.tv_label_luck_money)
        TextView tvLabelLuckMoney;
        @Bind(R.id.textView10)
        TextView textView10;

        @Override
        public View createView(LayoutInflater layoutInflater) {
            View view = layoutInflater.inflate(R.layout.item_luck_money, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void showData(int position, WalletGiftMoneyIncomeResult itemData) {
            // Only amount, expiry date and item name are written; tvLabelLuckMoney and textView10
            // keep whatever the row layout sets.
            tvLuckMoneyAmount.setText(itemData.getBalance());
            tvExpireDate.setText(itemData.getExpireDate());
            tvLuckMoneyType.setText(itemData.getItemName());
        }
    }
}
