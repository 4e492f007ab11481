/*
 * A focusable popup that can be dismissed by touching outside it, sized to full width and content
 * height, and animated with the bottom-menu style. Calling update() shows it at the bottom centre
 * of the parent's window and then refreshes its state.
 */
package com.daltazo.widget.popuwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.daltazo.widget.R;

public class BottomPopupWindow extends PopupWindow {

    private final View parent;

    /**
     * 显示在屏幕底部的菜单
     *
     * @param context     上下文
     * @param parent      父视图布局，用来计算位置
     * @param contentView PopupWindow需要显示的内容布局
     */
    public BottomPopupWindow(Context context, View parent, View contentView) {
        super(context);
        // A background drawable is set so the outside-touch and focus settings can dismiss the
        // popup.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setContentView(contentView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.menu_bottom_anim);
        this.parent = parent;
    }

    @Override
    public void update() {
        // Each call shows the popup with zero offset, and the parent only supplies the window.
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        super.update();
    }
}
