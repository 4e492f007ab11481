/*
 * Full-width, content-height popup that shows the given view with the bottom-menu animation.
 * Calling update() is what shows it, anchored to the bottom of the parent view's window.
 */
package com.daltazo.legion.core;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.daltazo.legion.R;

public class BottomPopupWindow extends PopupWindow {
    private final View parent;

    public BottomPopupWindow(Context context, View parent, View detailView) {
        super(context);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setContentView(detailView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.menu_bottom_anim);
        this.parent = parent;
    }

    @Override
    public void update() {
        // Shows at the bottom, horizontally centred, with zero offset, then lets the base update
        // refresh the layout.
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        super.update();
    }
}
