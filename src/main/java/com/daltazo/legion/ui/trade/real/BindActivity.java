/*
 * Hosts the real-trade login screen and reacts to its login event. When started with
 * createPortfolio set to yes, it returns RESULT_OK to the caller and closes; otherwise it opens
 * MainActivity with changePosition set.
 */
package com.daltazo.legion.ui.trade.real;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.MainActivity;
import com.daltazo.legion.ui.trade.real.fragments.RealTradeLoginFragment;
import com.squareup.otto.Subscribe;

public class BindActivity extends LegionActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_bind);

        setTitle("交易登录");
    }

    @Subscribe
    public void loginResult(RealTradeLoginFragment.RealTradeLoginEvent event) {
        // Comparing from the literal side means a missing extra, which reads as null, takes the
        // MainActivity path instead of throwing.
        if ("yes".equals(getIntent().getStringExtra("createPortfolio"))) {
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("changePosition", true);
        startActivity(intent);
    }
}
