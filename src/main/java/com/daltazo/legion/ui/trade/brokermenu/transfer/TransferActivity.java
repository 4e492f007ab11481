/*
 * Hosts the transfer screen. onCreate sets the layout, registers the activity as the toolbar's
 * checked-change listener and puts TransferToBrokerFragment into fl_transferContent. After that,
 * each toolbar selection replaces that container with the broker, bank or query fragment. The
 * fragment is chosen by the checked button's position among its siblings, not by its id.
 */
package com.daltazo.legion.ui.trade.brokermenu.transfer;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.marketdata.MarketDataToolBar;

public class TransferActivity extends LegionActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.lt_tool_bar)
    MarketDataToolBar mLtToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_transfer);
        setTitle("银证转账");
        mLtToolBar.setOnCheckedChangeListener(this);
        // The first fragment matches case 0 of the switch, so the opening screen is the same one
        // that selecting the first button shows.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_transferContent, new TransferToBrokerFragment())
                .commit();
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // For example, checking the third child gives index 2 and opens TransferQueryFragment. An
        // id not found among the group's children gives -1, which falls to default and leaves the
        // current fragment in place.
        int childIndex = group.indexOfChild(ButterKnife.findById(this, checkedId));

        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (childIndex) {
            case 0:
                ft.replace(R.id.fl_transferContent, new TransferToBrokerFragment())
                        .commit();
                break;
            case 1:
                ft.replace(R.id.fl_transferContent, new TransferToBankFragment())
                        .commit();
                break;
            case 2:
                ft.replace(R.id.fl_transferContent, new TransferQueryFragment())
                        .commit();
                break;
            default:
                break;
        }
    }
}
