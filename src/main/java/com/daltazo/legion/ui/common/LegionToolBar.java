/*
 * Row of equal-weight buttons built from a text array in the layout attributes. The two-argument
 * constructor reads the labels and colours, then adds one button per label, each with this bar as
 * its click listener. A click reports the label's index and text to the registered OnClickLister
 * and recolours the clicked button as checked. checked(position) goes through the same click path.
 */
package com.daltazo.legion.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.daltazo.legion.R;

public class LegionToolBar extends LinearLayout implements View.OnClickListener {
    public static final int FIRST = 0x0;
    private CharSequence[] textArray;
    private int childBackground;
    private int childTextColor;
    private int childCheckedTextColor;
    private OnClickLister onClickLister;

    public LegionToolBar(Context context) {
        super(context);
    }

    public LegionToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute indices 0, 1, 3 and 4 give the labels, button background, normal text colour
        // and checked text colour; any missing resource falls back to the given default.
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.legion);
        // With no text array attribute, textArray is null and no buttons are added; the
        // one-argument constructor also leaves it null.
        textArray = typeArray.getTextArray(FIRST);
        childBackground = typeArray.getResourceId(1, R.drawable.portfolio_list_tool_bar_bg);
        childTextColor = typeArray.getResourceId(3, R.color.black);
        childCheckedTextColor = typeArray.getResourceId(4, R.color.red);
        addChildView();
        typeArray.recycle();
    }

    private void addChildView() {
        if (textArray != null) {
            for (CharSequence text : textArray) {
                addView(createChildView(text));
            }
        }
    }

    private Button createChildView(CharSequence text) {
        Button button = new Button(getContext());
        if (childBackground != -1) {
            button.setBackgroundResource(childBackground);
        }
        if (childTextColor != -1) {
            button.setTextColor(getResources().getColor(childTextColor));
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Weight 1 on every button makes them share the row's width equally.
        params.weight = 1;
        params.gravity = Gravity.CENTER;
        button.setLayoutParams(params);
        button.setTextSize(16);
        button.setText(text);
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onClick(View view) {
        if (onClickLister != null) {
            CharSequence text = ((Button) view).getText();
            // The index comes from matching the label text, so duplicate labels all report the
            // first matching index and an unknown text reports -1.
            onClickLister.click(getPosition(text), text);
        }
        // Recolouring happens even when no listener is set.
        changeTextColor(view);
    }

    public void checked(int position) {
        // Simulates a click, so the listener is notified as well as the highlight being moved.
        onClick(getChildAt(position));
    }

    private void changeTextColor(View view) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            Button button = (Button) getChildAt(i);
            // Every button is reset to the normal colour, then only the clicked one is given the
            // checked colour.
            button.setTextColor(getResources().getColor(childTextColor));
            if (button == view) {
                button.setTextColor(getResources().getColor(childCheckedTextColor));
            }
        }
    }

    public void setOnClickLister(OnClickLister onClickLister) {
        this.onClickLister = onClickLister;
    }

    private int getPosition(CharSequence text) {
        for (int i = 0; i < textArray.length; i++) {
            if (TextUtils.equals(text, textArray[i])) {
                return i;
            }
        }
        return -1;
    }

    public interface OnClickLister {
        void click(int pos, CharSequence text);
    }
}
