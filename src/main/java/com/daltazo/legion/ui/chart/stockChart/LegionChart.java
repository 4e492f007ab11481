/*
 * Abstract FrameLayout base for the stock chart views. Each constructor calls init so subclasses
 * can build their children, and alignTo gives two charts one shared y-label length.
 */
package com.daltazo.legion.ui.chart.stockChart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class LegionChart extends FrameLayout {


    public LegionChart(Context context) {
        super(context);
        // init runs inside the super constructor, before a subclass's own field initializers, so
        // values that init assigns to fields with initializers would be overwritten.
        init();
    }

    public LegionChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LegionChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {

    }

    public abstract String getOffsetYLabel();

    public abstract void setOffsetRightAndLeft(String longestLabel);

    /**
     * The longer label of the two charts is applied to both. For example, "12.50" (5 characters)
     * against "1200" (4) gives both "12.50".
     */
    public void alignTo(LegionChart compareChart) {
        int compareOffsetRightAndLeft = compareChart.getOffsetYLabel().length();
        int thisOffsetRightAndLeft = this.getOffsetYLabel().length();
        if (compareOffsetRightAndLeft < thisOffsetRightAndLeft) {
            compareChart.setOffsetRightAndLeft(this.getOffsetYLabel());
            this.setOffsetRightAndLeft(this.getOffsetYLabel());
        } else {
            compareChart.setOffsetRightAndLeft(compareChart.getOffsetYLabel());
            this.setOffsetRightAndLeft(compareChart.getOffsetYLabel());
        }
    }
}
