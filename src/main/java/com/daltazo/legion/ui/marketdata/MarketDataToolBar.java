/*
 * Radio-button strip that builds one equally weighted button per entry of a styled text array and
 * starts with the first button checked; callers can preselect another button by index.
 */
package com.daltazo.legion.ui.marketdata;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.daltazo.legion.R;

/**
 * 切换证券不同的状态
 */
public class MarketDataToolBar extends RadioGroup {

    private final CharSequence[] textArray;
    private final int childBackground;
    private final int childTextColor;

    public MarketDataToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads indices 0, 1 and 3 of the legion styleable: the labels, the button background
        // (default bt_security_bar_bg) and the text colour list (default tool_bar_color); the
        // array is recycled before init builds the children.
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.legion);
        textArray = typeArray.getTextArray(0);
        childBackground = typeArray.getResourceId(1, R.drawable.bt_security_bar_bg);
        childTextColor = typeArray.getResourceId(3, R.color.tool_bar_color);
        typeArray.recycle();
        init();
    }

    private void init() {
        if (textArray != null) {
            for (CharSequence text : textArray) {
                addView(createChildView(text));
            }
            RadioButton firstView = (RadioButton) getChildAt(0);
            firstView.setChecked(true);
        }
    }

    private View createChildView(CharSequence text) {
        RadioButton child = (RadioButton) inflate(getContext(), R.layout.marketdata_button, null);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Weight 1 on every child shares the group's length evenly between the buttons.
        lp.weight = 1.0f;
        child.setLayoutParams(lp);
        child.setBackgroundResource(childBackground);
        child.setTextColor(getResources().getColorStateList(childTextColor));
        child.setText(text);
        return child;
    }

    public void setDefaultChecked(int index) {
        // An index outside the children gives null from getChildAt and is ignored.
        RadioButton child = (RadioButton) getChildAt(index);
        if (child != null) {
            child.setChecked(true);
        }
    }

}
