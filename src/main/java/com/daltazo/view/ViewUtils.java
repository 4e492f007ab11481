/*
 * Static helpers for common view chores: visibility changes that skip redundant setVisibility
 * calls and ignore null views, conversion between dp and pixels by a density scale factor,
 * enlarging a child's touch area through its parent's TouchDelegate, and sizing a ListView to the
 * total height of its rows. The touch-area helper defers its work with a post on the parent so the
 * child has real bounds, and it converts each side with transformToPixel.
 */
package com.daltazo.view;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ViewUtils {

    /**
     * 设置visible或gone。
     *
     * @param view    需要被设置的view
     * @param visible 若为true，设为VISIBLE，否则设为GONE
     * @param <V>     指定的view需为View的子类
     */
    public static <V extends View> void setVisibleOrGone(V view, boolean visible) {
        if (view != null) {
            if (visible) {
                setViewVisible(view);
            } else {
                // GONE, unlike INVISIBLE, also gives up the view's space in layout.
                setViewGone(view);
            }
        }
    }

    /**
     * 设置visible或inv_visible。
     *
     * @param view    需要被设置的view
     * @param visible 若为true，设为VISIBLE，否则设为INVISIBLE
     * @param <V>     指定的view需为View的子类
     */
    public static <V extends View> void setVisibleOrInVisible(V view, boolean visible) {
        if (view != null) {
            if (visible) {
                setViewVisible(view);
            } else {
                // INVISIBLE hides the view but keeps its space in layout, so neighbours do not
                // shift.
                setViewInVisible(view);
            }
        }
    }

    /**
     * 设置view visible
     *
     * @param view  需要被设置的view
     * @param <V>   指定的view需为View的子类
     */
    public static <V extends View> void setViewVisible(V view) {
        // The call is skipped when the state already matches, which avoids a redundant
        // setVisibility; a null view is ignored.
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置view gone
     *
     * @param view  需要被设置的view
     * @param <V>   指定的view需为View的子类
     */
    public static <V extends View> void setViewGone(V view) {
        if (view != null && View.GONE != view.getVisibility()) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 设置view invisible
     *
     * @param view  需要被设置的view
     * @param <V>   指定的view需为View的子类
     */
    public static <V extends View> void setViewInVisible(V view) {
        if (view != null && View.INVISIBLE != view.getVisibility()) {
            view.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * 增加控件的触摸面积
     *
     * @param delegate            `需要增加被触摸面积的目标控件`
     * @param increaseHitRectSize `上下左右需要增加值，单位为dp`
     */
    public static void increaseHitRectBy(int increaseHitRectSize, View delegate) {
        // The same dp value is applied to all four sides.
        increaseHitRectBy(increaseHitRectSize, increaseHitRectSize, increaseHitRectSize, increaseHitRectSize, delegate);
    }
    
    /**
     * 增加控件的触摸面积
     *
     * @param increaseTop    `上方外扩值`
     * @param increaseLeft   `左方外扩值`
     * @param increaseBottom `下方外扩值`
     * @param increaseRight  `右方外扩值`
     * @param delegate       `需要增加被触摸面积的目标控件`
     */
    public static void increaseHitRectBy(final int increaseTop, final int increaseLeft, final int increaseBottom, final int increaseRight, final View delegate) {
        // The delegate must not be null, and its parent must be a View because the TouchDelegate
        // is installed on that parent.
        final View parent = (View) delegate.getParent();
        if (parent != null && delegate.getContext() != null) {
            // Posting runs the work after the pending layout pass, so getHitRect reads the child's
            // laid-out bounds and not an empty rect.
            parent.post(new Runnable() {
                @Override
                public void run() {
                    final float scale = delegate.getContext().getResources().getDisplayMetrics().density;
                    
                    Rect rect = new Rect();
                    // The hit rect is in the parent's coordinates, which is the space
                    // TouchDelegate expects.
                    delegate.getHitRect(rect);
                    
                    // Each side is converted and truncated separately, so 10dp at density 2.75
                    // adds 27px.
                    rect.top -= transformToPixel(increaseTop, scale);
                    rect.left -= transformToPixel(increaseLeft, scale);
                    rect.bottom += transformToPixel(increaseBottom, scale);
                    rect.right += transformToPixel(increaseRight, scale);
                    
                    TouchDelegate touchDelegate = new TouchDelegate(rect, delegate);
                    
                    // A view holds a single TouchDelegate, so this replaces any delegate set
                    // earlier on the same parent, including one set for a sibling.
                    parent.setTouchDelegate(touchDelegate);
                }
            });
        }
    }
    
    public static int transformToPixel(int regularDp, DisplayMetrics displayMetrics) {
        return transformToPixel(regularDp, displayMetrics.density);
    }
    
    /**
     * densityDpi is used as a scale factor such as DisplayMetrics.density, not as a dpi value, and
     * the product is truncated toward zero, so 3dp at 1.5 gives 4px.
     */
    public static int transformToPixel(int regularDp, float densityDpi) {
        return (int) ((float) regularDp * densityDpi);
    }
    
    public static int transformToPixel(float regularDp, float densityDpi) {
        return (int) (regularDp * densityDpi);
    }
    
    /**
     * Divides by the scale factor and truncates, so 100px at density 3.0 gives 33dp.
     */
    public static int transformToDp(int regularPixel, float densityDpi) {
        return (int) ((float) regularPixel / densityDpi);
    }
    
    /**
     * Private so the class serves only as a holder of static helpers.
     */
    private ViewUtils() {}
    
    /**
     * listView计算包含了headerView和footerView部分的总长度，来重新设置ListView的长度，
     * 这样可以解决该ListView嵌套到ScrollView中无法完全显示listView内容的问题
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter the height is left unchanged.
        if (listAdapter != null) {
            int totalHeight = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) {
                View listItem = listAdapter.getView(i, null, listView);
                // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its
                // natural height without a width limit.
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }
            
            // ListView总高度 = 所有子项的总高度 + 子项之间的分割线总高度
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Dividers sit only between rows, so three 40px rows with a 2px divider give 120 + 2*2
            // = 124px, and an empty adapter gives 0. The list must already have layout params.
            params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
        }
    }
    
}
