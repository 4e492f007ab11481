/*
 * Shows the detail of a closed position, with summary text views above a list of trades. onCreate
 * sets the layout and turns off pull loading on the list. It then fills the list through
 * ClosePositionDetailAdapter with six entries built on the spot, alternating buy and sale.
 */
package com.daltazo.legion.ui.trade.real;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.legion.trade.ClosePositionDetailModel;
import com.daltazo.widget.mywidget.XListView;
import com.daltazo.legion.ui.LegionActivity;

import java.util.ArrayList;
import java.util.List;

public class ClosePositionDetailActivity extends LegionActivity {
    @Bind(R.id.btn_back)
    TextView mBtnBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_symbol)
    TextView mTvSymbol;
    @Bind(R.id.tv_market_data)
    TextView mTvMarketData;
    @Bind(R.id.tv_profit_rate)
    TextView mTvProfitRate;
    @Bind(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @Bind(R.id.textView)
    TextView mTextView;
    @Bind(R.id.tv_profit)
    TextView mTvProfit;
    @Bind(R.id.tv_market_value)
    TextView mTvMarketValue;
    @Bind(R.id.tv_create_position_time)
    TextView mTvCreatePositionTime;
    @Bind(R.id.tv_close_position_time)
    TextView mTvClosePositionTime;
    @Bind(R.id.tv_position_day)
    TextView mTvPositionDay;
    @Bind(R.id.xlv_position)
    XListView mXlvPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_position_detail);

        mXlvPosition.setPullLoadEnable(false);

        // Only two model objects exist: entries 0, 2 and 4 are the same buy object and entries 1,
        // 3 and 5 are the same sale object, so a setter called on one of them changes three rows.
        List<ClosePositionDetailModel> datas = new ArrayList<>();
        ClosePositionDetailModel closePositionDetailModel = new ClosePositionDetailModel();
        // Only the trade action is set on each model, and every other field keeps the model's
        // default value.
        closePositionDetailModel.setTradeAction("buy");
        ClosePositionDetailModel sale = new ClosePositionDetailModel();
        sale.setTradeAction("sale");
        datas.add(closePositionDetailModel);
        datas.add(sale);
        datas.add(closePositionDetailModel);
        datas.add(sale);
        datas.add(closePositionDetailModel);
        datas.add(sale);
        mXlvPosition.setAdapter(new ClosePositionDetailAdapter(this,datas));
    }
}
