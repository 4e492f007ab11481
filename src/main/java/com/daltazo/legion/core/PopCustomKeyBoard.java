/*
 * Bottom popup hosting a LegionKeyBoardView that types into one EditText. showKeyBoard binds the
 * field, hides the system keyboard and shows the popup. The keyboard view then calls back through
 * OnCustomKeyBoardKeyLister to switch to the system keyboard or to close both. showKeyBoard must
 * run first, since the callbacks use inputView.
 */
package com.daltazo.legion.core;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.security.LegionKeyBoardView;
import com.daltazo.legion.ui.security.OnCustomKeyBoardKeyLister;

public class PopCustomKeyBoard extends PopupWindow implements
        OnCustomKeyBoardKeyLister {

    private final InputMethodManager inputMethodManager;

    private EditText inputView;

    @InjectView(R.id.keyboard_view)
    LegionKeyBoardView keyboardView;

    public PopCustomKeyBoard(Context context, LayoutInflater inflater, InputMethodManager inputMethodManager) {
        super(context);
        this.inputMethodManager = inputMethodManager;

        View detailView = inflater.inflate(R.layout.pop_custom_key_board, null);
        // Injection must precede the next line, which dereferences keyboardView.
        ButterKnife.inject(this, detailView);
        // Registers this popup for the keyboard view's callbacks.
        keyboardView.setOnCustomKeyBoardKeyLister(this);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setContentView(detailView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.menu_bottom_anim);

    }

    public void showKeyBoard(EditText view) {
        // While the popup is showing, a new field is ignored and the keys keep targeting the
        // earlier one.
        if (isShowing()) {
            return;
        } else {
            inputView = view;
            keyboardView.setEditText(inputView);
            hideSystemKeyBoard();
            showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void setOnCustomKeyBoardKeyLister(OnCustomKeyBoardKeyLister lister) {
        // Hands the listener straight to the keyboard view, the same way the constructor
        // registered this popup.
        keyboardView.setOnCustomKeyBoardKeyLister(lister);
    }

    @Override
    public void onSearch(String keyWord) {

    }

    /**
     * 隐藏系统键盘
     */
    private void hideSystemKeyBoard() {
        // On API level 10 and below, the field's input type is cleared instead of asking the input
        // method manager to hide.
        if (Build.VERSION.SDK_INT <= 10) {
            inputView.setInputType(InputType.TYPE_NULL);
        } else {
            inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
    }

    @Override
    public void showSystemKeyBoard() {
        if (this.isShowing()) {
            this.dismiss();
        }
        // The Handler binds to the calling thread's Looper, so this must run on such a thread. The
        // system keyboard is requested 200 ms after the popup closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(inputView, 2);
            }
        }, 200L);
    }

    @Override
    public void hideCustomKeyBoard() {
        if (this.isShowing()) {
            this.dismiss();
        }
        // Runs even when the popup was already closed, so the system keyboard is hidden either
        // way.
        hideSystemKeyBoard();
    }

}
