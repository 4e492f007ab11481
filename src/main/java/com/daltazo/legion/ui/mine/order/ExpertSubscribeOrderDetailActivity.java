/*
 * Shows one subscription order passed in by ExpertSubscribeOrderActivity. onCreate reads the order
 * from the "item" extra and fills the text views, formatting the price with
 * MarketDataFormat.formatAmount. Tapping the expert row calls look, which opens ExpertHomeActivity
 * for that order's account number.
 */
package com.daltazo.legion.ui.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.legion.expert.ExpertSubscribeOrderResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.expert.detail.ExpertHomeActivity;
import com.daltazo.legion.ui.marketdata.MarketDataFormat;

/**
 * 描述：我的-订单详情页面,
 */
public class ExpertSubscribeOrderDetailActivity extends LegionActivity {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.rl_look_expert)
    RelativeLayout rlLookExpert;
    @Bind(R.id.tv_product_name)
    TextView tvProductName;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_subscirbe_price)
    TextView tvSubscirbePrice;
    @Bind(R.id.tv_order_state)
    TextView tvOrderState;

    /**
     * Set once in onCreate and read again by look, so look depends on onCreate having run first.
     */
    private ExpertSubscribeOrderResult item;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_subscribe_order_detail);
        ButterKnife.bind(this);
        // This key must match the one the list screen uses when it starts this activity.
        item = (ExpertSubscribeOrderResult)getIntent().getSerializableExtra("item");
        setTitle("订单详情");
        tvName.setText(item.getExpertName());
        tvProductName.setText(item.getMark());
        tvCreateTime.setText(item.getCreateTime());
        tvOrderId.setText(item.getOrderId());
        tvSubscirbePrice.setText(MarketDataFormat.formatAmount(item.getPrice()));
        tvOrderState.setText(item.getStateName());

    }

    /**
     * The view binder wires this method to clicks on the expert row.
     */
    @OnClick(R.id.rl_look_expert)

    public void look(){
        Intent intent = new Intent(this, ExpertHomeActivity.class);
        intent.putExtra("dxs_accountno", item.getAccountNo());
        startActivity(intent);
    }


}
