/*
 * Hosts three transfer screens in one content frame and swaps them when toolbar tabs are clicked.
 * onCreate sets the layout, registers the activity as the toolbar listener and checks the first
 * tab. click replaces the frame with the fragment for the clicked position.
 */
package com.daltazo.legion.ui.trade.real;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.InjectView;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.common.LegionToolBar;

public class TransferActivity extends LegionActivity implements LegionToolBar.OnClickLister{

    @InjectView(R.id.lt_tool_bar)
    LegionToolBar mLtToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_transfer);
        setTitle("银证转账");

        mLtToolBar.setOnClickLister(this);
        mLtToolBar.checked(0);
    }

    @Override
    public void click(int position, CharSequence text) {

        FragmentTransaction ftran = getSupportFragmentManager().beginTransaction();

        // Positions 0, 1 and 2 map to the to-bank, to-broker and query fragments; any other
        // position leaves the transaction uncommitted and the frame unchanged.
        switch (position){
            case 0:
                ftran.replace(R.id.fl_transferContent,new TransferToBankFragment()).commit();
                break;
            case 1:
                ftran.replace(R.id.fl_transferContent,new TransferToBrokerFragment()).commit();
                break;
            case 2:
                ftran.replace(R.id.fl_transferContent,new TransferQueryFragment()).commit();
                break;
        }

    }
}
