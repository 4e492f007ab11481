package com.daltazo.legion.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.daltazo.legion.R;

/**
 * Launcher screen: shows the splash for a moment, then opens the home screen. Started again by
 * MainTabbarIndicator.exitSystem() with EXIT_SYSTEM, it finishes at once and so ends the app.
 */
public class SplashActivity extends LegionActivity {
    /**
     * How long the splash stays, in milliseconds.
     */
    public static final int SPLASH_DELAY = 1500;
    private final Handler handler = new Handler();
    private final Runnable toMain = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(MainTabbarIndicator.EXIT_SYSTEM, false)) {
            finish();
            return;
        }
        hidebar();
        setContentView(R.layout.activity_splash);
        handler.postDelayed(toMain, SPLASH_DELAY);
    }

    @Override
    protected void onBackKey() {
        // Leaving the splash early does not open the home screen behind it.
        handler.removeCallbacks(toMain);
        finish();
    }
}
