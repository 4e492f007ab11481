/*
 * Bottom keypad popup for entering a trade quantity into an EditText. showKeyBoard binds the
 * field, hides the system keyboard and shows the popup. Digit keys insert at the cursor, and
 * delete removes the character left of it. The position keys replace the text with all of the
 * quantity a SecurityPositionLister supplies, or with a half, third or quarter of it.
 */
package com.daltazo.legion.core;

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
import com.daltazo.legion.util.BigDecimalConvertUtil;
import com.daltazo.legion.util.BigDecimalUtil;

import java.math.BigDecimal;

public class PopSecurityTradeKeyBoard extends PopupWindow {

    private final InputMethodManager inputMethodManager;

    private EditText inputView;
    private SecurityPositionLister lister;

    public PopSecurityTradeKeyBoard(Context context, LayoutInflater inflater, InputMethodManager inputMethodManager) {
        super(context);
        this.inputMethodManager = inputMethodManager;

        View detailView = inflater.inflate(R.layout.layout_security_trade_keyboard, null);
        ButterKnife.inject(this, detailView);
        setBackgroundDrawable(new BitmapDrawable());
        // The popup is not focusable, so the underlying window keeps input focus and the EditText
        // keeps its cursor while keys are tapped.
        setFocusable(false);
        setTouchable(true);
        setOutsideTouchable(true);
        setContentView(detailView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.menu_bottom_anim);
    }

    /**
     * Must run before any key handler, since they all use inputView; there is no isShowing check,
     * so each call rebinds the field and shows again.
     */
    public void showKeyBoard(EditText view) {
        inputView = view;
        hideSystemKeyBoard();
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void setLister(SecurityPositionLister lister) {
        this.lister = lister;
    }

    @OnClick({R.id.btn_number_zero, R.id.btn_number_one, R.id.btn_number_two, R.id.btn_number_three, R.id.btn_number_four, R.id.btn_number_five
            , R.id.btn_number_six, R.id.btn_number_seven, R.id.btn_number_eight, R.id.btn_number_nine
    })
    public void click(Button button) {
        CharSequence number = button.getText();
        // Inserts at the selection start, so with a range selected the digit goes before it and
        // nothing is replaced.
        int index = inputView.getSelectionStart();
        inputView.getText().insert(index, number);
    }

    @OnClick(R.id.fl_delete)
    public void fldelete() {
        delete();
    }

    @OnClick(R.id.fl_hide)
    public void hide() {
        dismiss();
    }

    /**
     * 全仓
     */
    @OnClick(R.id.btn_all_position)
    public void all() {
        // Clearing first means the insert that follows leaves the quantity as the field's only
        // text.
        inputView.setText("");
        int index = inputView.getSelectionStart();
        inputView.getText().insert(index, BigDecimalConvertUtil.to0ScaleString(getQuantity()));
    }

    /**
     * 半仓
     */
    @OnClick(R.id.btn_half_position)
    public void half() {
        // The quantity is divided by 2 through BigDecimalUtil, and the quotient goes through
        // rounding with HUNDRED before it becomes text.
        BigDecimal halfQuantity = BigDecimalUtil.divide(getQuantity(), new BigDecimal(2));
        String str = BigDecimalUtil.rounding(halfQuantity, BigDecimalUtil.HUNDRED).toString();
        inputView.setText("");
        int index = inputView.getSelectionStart();
        inputView.getText().insert(index, str);
    }

    /**
     * 三分之一
     */
    @OnClick(R.id.btn_one_third_position)
    public void onethird() {
        BigDecimal halfQuantity = BigDecimalUtil.divide(getQuantity(), new BigDecimal(3));
        String str = BigDecimalUtil.rounding(halfQuantity, BigDecimalUtil.HUNDRED).toString();
        inputView.setText("");
        int index = inputView.getSelectionStart();
        inputView.getText().insert(index, str);
    }

    /**
     * 四分之一
     */
    @OnClick(R.id.btn_one_fourth_position)
    public void onefourth() {
        BigDecimal halfQuantity = BigDecimalUtil.divide(getQuantity(), new BigDecimal(4));
        String str = BigDecimalUtil.rounding(halfQuantity, BigDecimalUtil.HUNDRED).toString();
        inputView.setText("");
        int index = inputView.getSelectionStart();
        inputView.getText().insert(index, str);
    }

    private void delete() {
        Editable editable = inputView.getText();
        int end = inputView.getSelectionStart();
        // With no text or the cursor at 0 nothing is removed; "123" with the cursor at 3 becomes
        // "12".
        if (editable != null && editable.length() > 0) {   //存在字符串长度大于0
            if (end > 0) {
                editable.delete(end - 1, end);      // 删除光标左边字符
            }
        }
    }

    public BigDecimal getQuantity() {
        // Without a lister, every position key works from BigDecimalUtil.ZERO.
        return lister != null ? lister.getQuantity() : BigDecimalUtil.ZERO;
    }

    /**
     * 隐藏系统键盘
     */
    private void hideSystemKeyBoard() {
        // On API level 10 and below, the field's input type is cleared; later levels hide the
        // input method through the field's window token.
        if (Build.VERSION.SDK_INT <= 10) {
            inputView.setInputType(InputType.TYPE_NULL);
        } else {
            inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
    }

    /**
     * Implemented by the caller to supply the total quantity that the position keys divide.
     */
    public interface SecurityPositionLister {
        BigDecimal getQuantity();
    }
}
