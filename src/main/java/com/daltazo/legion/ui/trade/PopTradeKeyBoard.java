/*
 * A popup keypad anchored at the bottom of the screen that edits a caller-supplied EditText in
 * place of the system keyboard. showKeyBoard records the target field, hides the system input and
 * shows the popup; the digit, delete and position handlers then edit that field at its cursor, so
 * showKeyBoard must be called before those buttons are used. The position buttons fill the field
 * with all, half, a third or a quarter of the quantity returned by the listener given to
 * setLister, and fall back to zero when no listener is set.
 */
package com.daltazo.legion.ui.trade;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.util.BigDecimalUtil;

import java.math.BigDecimal;

public class PopTradeKeyBoard extends PopupWindow {
    /**
     * This field is set by showKeyBoard and is null until then. Each editing handler dereferences
     * it.
     */
    private EditText inputView;
    private final InputMethodManager inputMethodManager;
    private SecurityPositionLister lister;

    public PopTradeKeyBoard(Context context, LayoutInflater inflater, InputMethodManager inputMethodManager) {
        super(context);
        this.inputMethodManager = inputMethodManager;

        // The layout is inflated without a parent. ButterKnife.bind then attaches the @OnClick
        // handlers below to its buttons.
        View keyboard = inflater.inflate(R.layout.layout_security_trade_keyboard, null);
        ButterKnife.bind(this, keyboard);

        // This gives the window a background, which PopupWindow needs on older platform versions
        // before an outside touch will dismiss it.
        this.setBackgroundDrawable(new BitmapDrawable());
        // The popup is not focusable, so the EditText keeps its focus and cursor while keys are
        // tapped.
        this.setFocusable(false);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setContentView(keyboard);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.menu_bottom_anim);
    }

    public void showKeyBoard(EditText view) {
        this.inputView = view;
        this.hideSystemKeyBoard();

        // The popup is placed at the bottom centre of the screen. The view supplies only the
        // window to attach to.
        this.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void setLister(SecurityPositionLister lister) {
        this.lister = lister;
    }

    @OnClick({R.id.btn_number_zero, R.id.btn_number_one, R.id.btn_number_two, R.id.btn_number_three,
            R.id.btn_number_four, R.id.btn_number_five, R.id.btn_number_six, R.id.btn_number_seven,
            R.id.btn_number_eight, R.id.btn_number_nine})
    public void click(Button button) {
        // The button's label is inserted at the cursor. For example, with "1234" and the cursor
        // after "12", tapping 7 gives "12734".
        CharSequence text = button.getText();
        int start = this.inputView.getSelectionStart();
        this.inputView.getText().insert(start, text);
    }

    @OnClick(R.id.fl_delete)
    public void fldelete() {
        this.delete();
    }

    @OnClick(R.id.fl_hide)
    public void hide() {
        this.dismiss();
    }


    @OnClick(R.id.btn_all_position)
    public void all() {
        // Clearing the field first puts the cursor at 0, so the insert replaces the whole content
        // with the quantity.
        this.inputView.setText("");
        int start = this.inputView.getSelectionStart();
        this.inputView.getText().insert(start, getQuantity().toString());
    }

    @OnClick(R.id.btn_half_position)
    public void half() {
        // The quantity is halved and then rounded through BigDecimalUtil.rounding with HUNDRED;
        // the result replaces the field text the same way as in all.
        BigDecimal bigDecimal = BigDecimalUtil.divide(getQuantity(), new BigDecimal(2));
        String half = BigDecimalUtil.rounding(bigDecimal, BigDecimalUtil.HUNDRED).toString();
        this.inputView.setText("");
        int start = this.inputView.getSelectionStart();
        this.inputView.getText().insert(start, half);
    }

    @OnClick(R.id.btn_one_third_position)
    public void onethird() {
        BigDecimal bigDecimal = BigDecimalUtil.divide(getQuantity(), new BigDecimal(3));
        String third = BigDecimalUtil.rounding(bigDecimal, BigDecimalUtil.HUNDRED).toString();
        this.inputView.setText("");
        int start = this.inputView.getSelectionStart();
        this.inputView.getText().insert(start, third);
    }

    @OnClick(R.id.btn_one_fourth_position)
    public void onefourth() {
        BigDecimal bigDecimal = BigDecimalUtil.divide(getQuantity(), new BigDecimal(4));
        String quarter = BigDecimalUtil.rounding(bigDecimal, BigDecimalUtil.HUNDRED).toString();
        this.inputView.setText("");
        int start = this.inputView.getSelectionStart();
        this.inputView.getText().insert(start, quarter);
    }

    /**
     * This works like backspace: it removes the character before the cursor. For example, "123"
     * with the cursor at 3 becomes "12". Nothing happens when the field is empty or the cursor is
     * at 0.
     */
    private void delete() {
        Editable editable = this.inputView.getText();
        int start = this.inputView.getSelectionStart();

        if (editable != null && editable.length() > 0) {
            if (start > 0) {
                editable.delete(start - 1, start);
            }
        }
    }

    public BigDecimal getQuantity() {
        return this.lister != null ? this.lister.getQuantity() : BigDecimalUtil.ZERO;
    }

    private void hideSystemKeyBoard() {
        // On API 10 and below, the input type is set to TYPE_NULL so the field does not open the
        // soft keyboard. Newer versions hide the soft keyboard through the field's window token
        // instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            this.inputView.setInputType(InputType.TYPE_NULL);
        } else {
            this.inputMethodManager.hideSoftInputFromWindow(this.inputView.getWindowToken(), 0);
        }
    }

    /**
     * Implemented by the caller to supply the position quantity that the four position buttons
     * split.
     */
    public interface SecurityPositionLister {
        BigDecimal getQuantity();
    }
}
