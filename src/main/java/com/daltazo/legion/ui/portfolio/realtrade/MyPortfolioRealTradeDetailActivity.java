/*
 * Shows the inherited portfolio detail screen, changing only its title to a fixed Chinese caption
 * after the parent's onCreate has run.
 */
package com.daltazo.legion.ui.portfolio.realtrade;

import android.os.Bundle;

import com.daltazo.legion.ui.portfolio.detail.MyPortfolioDetailActivity;

public class MyPortfolioRealTradeDetailActivity extends MyPortfolioDetailActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("创建实盘组合");
	}
}
