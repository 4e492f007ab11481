/*
 * Presents the broker function menu: four rows that each open one query screen, for today's or
 * past placements and for today's or past fills. ButterKnife wires the click methods once onCreate
 * has set the layout.
 */
package com.daltazo.legion.ui.trade.real;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.LegionActivity;

public class BrokerMenuActivity extends LegionActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_broker_menu);
        // Must come after setContentView, since the row views are looked up in the content that
        // call has just set.
        ButterKnife.inject(this);

        setTitle("券商功能");
    }

    @OnClick(R.id.fl_placement_today)
    public void placement_today() {
        startActivity(new Intent(this, PlacementQueryTodayActivity.class));
    }

    @OnClick(R.id.fl_placement_history)
    public void placement_history() {
        startActivity(new Intent(this, PlacementQueryHistoryActivity.class));
    }

    @OnClick(R.id.fl_fill_today)
    public void fill_today() {
        startActivity(new Intent(this, FillQueryTodayActivity.class));
    }

    @OnClick(R.id.fl_fill_history)
    public void fill_history() {
        startActivity(new Intent(this, FillQueryHistoryActivity.class));
    }
}
