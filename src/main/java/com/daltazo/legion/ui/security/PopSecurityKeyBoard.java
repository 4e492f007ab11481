/*
 * Shows LegionKeyBoardView in a bottom PopupWindow in place of the system soft keyboard for a
 * given EditText. The constructor inflates the layout, binds the keyboard view and registers the
 * popup as its listener, so the hide and system-keyboard keys reach the methods below unless
 * another listener replaces it. showKeyBoard points the keyboard at the field, hides the system
 * keyboard and then shows the popup.
 */
package com.daltazo.legion.ui.security;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;

/***
 * Legion安全 自定义密码键盘
 */
public class PopSecurityKeyBoard extends PopupWindow implements LegionKeyBoardView.OnCustomKeyBoardKeyLister {

    @Bind(R.id.keyboard_view)
    LegionKeyBoardView keyboardView;
    private final InputMethodManager inputMethodManager;
    private EditText inputView;

    public PopSecurityKeyBoard(Context context, LayoutInflater layoutInflater,InputMethodManager inputMethodManager) {
        super(context);
        this.inputMethodManager = inputMethodManager;
        View maskView = layoutInflater.inflate(R.layout.pop_security_key_board, null);
        ButterKnife.bind(this, maskView);

        keyboardView.setOnCustomKeyBoardKeyLister(this);
        setBackgroundDrawable(new BitmapDrawable());
        // The popup is not focusable, so focus and the cursor stay in the EditText while keys are
        // pressed.
        setFocusable(false);
        setTouchable(true);
        setOutsideTouchable(false);
        setContentView(maskView);
        setWidth(LinearLayout.LayoutParams.FILL_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.menu_bottom_anim);
    }

    /**
     * 显示键盘
     *
     * @param editText
     */
    public void showKeyBoard(EditText editText,int scrollHeight) {
        // A call made while the popup is showing is ignored, so the target field cannot change
        // until the popup is dismissed.
        if (!isShowing()) {
            inputView = editText;
            keyboardView.setEditText(inputView);
            hideSystemKeyBoard();
            showAtLocation(editText, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, scrollHeight);
        }
    }

    /**
     * Replaces the popup as the keyboard's listener; after this, the hide and system-keyboard keys
     * no longer reach the popup's own methods.
     */
    public void setOnCustomKeyBoardKeyLister(LegionKeyBoardView.OnCustomKeyBoardKeyLister onCustomKeyBoardKeyLister) {
        keyboardView.setOnCustomKeyBoardKeyLister(onCustomKeyBoardKeyLister);
    }

    private void hideSystemKeyBoard() {
        // On API level 10 and below, the field's input type is set to TYPE_NULL to keep the soft
        // keyboard away; later levels hide it through the field's window token.
        if (Build.VERSION.SDK_INT <= 10) {
            inputView.setInputType(InputType.TYPE_NULL);
        } else {
            inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
    }

    @Override
    public void onSearch(String index) {

    }

    @Override
    public void showSystemKeyBoard() {
        if (isShowing()) {
            dismiss();
        }
        // Opens the system keyboard 200 ms after the popup is dismissed, on a Handler bound to the
        // calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(inputView, InputMethodManager.SHOW_FORCED);
            }
        }, 200);
    }

    @Override
    public void hideCustomKeyBoard() {
        if (isShowing()) {
            dismiss();
        }
        hideSystemKeyBoard();
    }
}
