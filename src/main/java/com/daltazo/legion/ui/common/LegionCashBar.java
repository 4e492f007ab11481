/*
 * Compound view showing a cash amount and a total asset value as formatted text. Each constructor
 * injects dependencies, inflates the cash_bar layout into itself and binds its two TextViews. The
 * setters store a BigDecimal, format it with uiUtils and write it into a resource string. getValue
 * returns whichever cash figure was set.
 */
package com.daltazo.legion.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daltazo.legion.Injector;
import com.daltazo.legion.R;
import com.daltazo.legion.ui.UIUtils;

import java.math.BigDecimal;

import javax.inject.Inject;

public class LegionCashBar extends FrameLayout {
    public static final String INTENT_BIGDECIMAL_CASH_RATE = "__cash_rate__";
    public static final String INTENT_MARKET_VALUE = "__market_value__";

    @Inject
    UIUtils uiUtils;
    private View cashBar;
    private BigDecimal cashValue;
    private BigDecimal totalAsset;
    private BigDecimal availableCashValue;
    @InjectView(R.id.tv_cash_value)
    TextView tvCashValue;
    @InjectView(R.id.tv_market_value)
    TextView tvMarketValue;

    public LegionCashBar(Context context) {
        super(context);
        initBackGroundView();
    }

    public LegionCashBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBackGroundView();
    }

    public LegionCashBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBackGroundView();
    }

    private void initBackGroundView() {
        // In the layout editor preview injection is skipped, so uiUtils stays null there and the
        // setters cannot be used.
        if (!isInEditMode()) {
            Injector.inject(this);
        }
        // Inflated with no parent and then added, so the bound views live inside cashBar, which is
        // why ButterKnife.inject gets cashBar as its source.
        cashBar = inflate(getContext(), R.layout.cash_bar, null);

        addView(cashBar);

        ButterKnife.inject(this, cashBar);
    }

    public void setCashValue(BigDecimal valule) {
        cashValue = valule;
        String text = uiUtils.forma2FractionDigitstNum(cashValue);
        tvCashValue.setText(getResources().getString(R.string.format_cash_value, text));
    }

    /**
     * Writes to the same tvCashValue as setCashValue, so whichever setter runs last decides the
     * text.
     */
    public void setAvailableCashValue(BigDecimal valule) {
        availableCashValue = valule;
        String text = uiUtils.forma2FractionDigitstNum(availableCashValue);
        tvCashValue.setText(getResources().getString(R.string.format_available_cash_value, text));
    }

    public void setTotalAsset(BigDecimal marketValue) {
        totalAsset = marketValue;
        String text = uiUtils.forma2FractionDigitstNum(totalAsset);
        tvMarketValue.setText(getResources().getString(R.string.format_market_value, text));
    }

    /**
     * cashValue wins once set; availableCashValue is returned only while cashValue is null.
     */
    public BigDecimal getValue() {
        return cashValue == null ? availableCashValue : cashValue;
    }
}
