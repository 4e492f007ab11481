package com.daltazo.legion.ui.trade.real;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.daltazo.legion.R;
import com.daltazo.legion.apis.legion.trade.ClosePositionDetailModel;
import com.daltazo.legion.core.mywidget.XListView;
import com.daltazo.legion.ui.LegionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for a closed position, listing its trades under summary fields.
 */
public class ClosePositionDetailActivity extends LegionActivity {
    @InjectView(R.id.btn_back)
    TextView mBtnBack;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.tv_symbol)
    TextView mTvSymbol;
    @InjectView(R.id.tv_market_data)
    TextView mTvMarketData;
    @InjectView(R.id.tv_profit_rate)
    TextView mTvProfitRate;
    @InjectView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @InjectView(R.id.textView)
    TextView mTextView;
    @InjectView(R.id.tv_profit)
    TextView mTvProfit;
    @InjectView(R.id.tv_market_value)
    TextView mTvMarketValue;
    @InjectView(R.id.tv_create_position_time)
    TextView mTvCreatePositionTime;
    @InjectView(R.id.tv_close_position_time)
    TextView mTvClosePositionTime;
    @InjectView(R.id.tv_position_day)
    TextView mTvPositionDay;
    @InjectView(R.id.xlv_position)
    XListView mXlvPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_position_detail);

        mXlvPosition.setPullLoadEnable(false);

        // The six rows share two objects, a buy and a sale, each added three times. Changing one
        // instance changes three rows.
        List<ClosePositionDetailModel> datas = new ArrayList<>();
        ClosePositionDetailModel closePositionDetailModel = new ClosePositionDetailModel();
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
