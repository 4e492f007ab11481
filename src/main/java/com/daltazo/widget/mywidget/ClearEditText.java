/*
 * Keeps a clear icon in the right compound drawable slot only while the field has focus and holds
 * text. A tap inside that icon's area empties the field. Focus changes and text changes both feed
 * setClearIconVisible, and mHasFocus carries the focus state into the text watcher. The view
 * registers itself as its own focus listener and forwards each change to the one listener a caller
 * sets.
 */
package com.daltazo.widget.mywidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.daltazo.widget.R;

/**
 * EditText with a clear icon at its right end: the icon shows while the field has focus and
 * text, and a tap on it empties the field.
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener {

    private Drawable mClearDrawable;
    private boolean mHasFocus;
    private OnFocusChangeListener mOnFocusChangeListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // A right drawable given in the layout wins over the default icon.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.icon_clean_text);
        }
        // A drawable with no intrinsic size is sized to 1.2 times the text size, so 20px text
        // gives a 24x24 box. Bounds are required because setCompoundDrawables draws with the
        // drawable's current bounds.
        int size = (int) (getTextSize() * 1.2f);
        int width = mClearDrawable.getIntrinsicWidth() > 0 ? mClearDrawable.getIntrinsicWidth() : size;
        int height = mClearDrawable.getIntrinsicHeight() > 0 ? mClearDrawable.getIntrinsicHeight() : size;
        mClearDrawable.setBounds(0, 0, width, height);
        // Starts hidden, since the field does not have focus yet.
        setClearIconVisible(false);
        // super is called directly so that this view stays the registered focus listener; the
        // overridden setter below only stores the caller's listener.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Ignored without focus, so text set from code on an unfocused field never shows
                // the icon.
                if (mHasFocus) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // The field follows its own focus for the icon and passes the change on.
        mOnFocusChangeListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checks the live right slot, so a tap while the icon is hidden falls through to normal
        // editing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit area is the icon's width measured in from the right padding, over the whole
            // height. For width 300, right padding 10 and a 24px icon, x from 266 to 290 clears
            // the field.
            int left = right - mClearDrawable.getBounds().width();
            if (event.getX() >= left && event.getX() <= right) {
                // Clearing fires the text watcher, which hides the icon while the field is
                // focused.
                setText("");
                // The up event is consumed here and is not passed on to EditText.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        mHasFocus = hasFocus;
        // Losing focus always hides the icon; gaining focus shows it only when text is present.
        setClearIconVisible(hasFocus && getText().length() > 0);
        if (mOnFocusChangeListener != null) {
            mOnFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept; only the right slot is swapped.
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }
}
