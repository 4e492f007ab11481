/*
 * Compound view that shows a cash amount and a total asset amount, each formatted by DecimalUtils
 * into a string resource. Every constructor inflates the cash_bar layout, adds it as a child and
 * binds the two text views, so the setters work as soon as the view is constructed. setCashValue
 * and setAvailableCashValue both write the same text view, so the last call decides what is shown.
 * getValue prefers the cash value over the available cash value.
 */
package com.daltazo.legion.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.thirdparty.dagger.Injector;
import com.daltazo.legion.util.DecimalUtils;

import java.math.BigDecimal;

public class LegionCashBar extends FrameLayout{
    public static final String INTENT_BIGDECIMAL_CASH_RATE = "__cash_rate__";
    public static final String INTENT_MARKET_VALUE = "__market_value__";
    private View cashBar;
    /**
     * Last values passed to the setters. getValue reads cashValue and availableCashValue.
     */
    private BigDecimal cashValue, availableCashValue, totalAsset;


    @Bind(R.id.tv_cash_value)
    TextView tvCashValue;
    @Bind(R.id.tv_market_value)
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
        // Skipped in edit mode, that is, when the layout is shown in a design preview.
        if (!isInEditMode())Injector.inject(this);
        // The layout is inflated without a parent and added explicitly. Binding uses cashBar as
        // the source, so the ids are looked up inside that layout.
        cashBar = inflate(getContext(), R.layout.cash_bar,null);
        addView(cashBar);
        ButterKnife.bind(this, cashBar);
    }

    public void setCashValue(BigDecimal valule) {
        cashValue = valule;
        String text = DecimalUtils.forma2FractionDigitstNum(cashValue);
        tvCashValue.setText(getResources().getString(R.string.format_cash_value, text));
    }

    public void setAvailableCashValue(BigDecimal valule) {
        availableCashValue = valule;
        String text = DecimalUtils.forma2FractionDigitstNum(availableCashValue);
        tvCashValue.setText(getResources().getString(R.string.format_available_cash_value, text));
    }

    public void setTotalAsset(BigDecimal marketValue) {
        totalAsset = marketValue;
        String text = DecimalUtils.forma2FractionDigitstNum(totalAsset);
        tvMarketValue.setText(getResources().getString(R.string.format_market_value, text));
    }

    public BigDecimal getValue(){
        // For example, if only setAvailableCashValue(100) has been called, this returns 100. Once
        // setCashValue has been called, its value wins even if available cash is set later. If
        // neither setter has been called, this returns null.
        return cashValue == null? availableCashValue : cashValue;
    }
}
