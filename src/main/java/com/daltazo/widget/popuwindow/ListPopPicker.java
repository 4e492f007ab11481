/*
 * Builds a full-screen single-choice list popup with a title, dismiss and cancel targets, and rows
 * made from entries split on '|' into a main and a secondary label, with a marker on the current
 * row. showSinglePicker turns a string-array resource and the current value into a row index and
 * then passes the work to showPickerWithFoodView. That method inflates the layout, wires the
 * listeners, adds an optional footer before the adapter and shows the window over the activity.
 * Tapping a row reports its position and main label to the OnChooseListener, then dismisses the
 * popup.
 */
package com.daltazo.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.daltazo.widget.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListPopPicker extends PopupWindow {

    private SimpleAdapter adapter;

    private ListPopPicker(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    private static ListPopPicker createPopupWindow(View view) {
        // The window fills the screen, so the inflated layout decides what is visible.
        ListPopPicker window = new ListPopPicker(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setAnimationStyle(R.style.menu_bottom_anim);
        window.setFocusable(true);
        window.setTouchable(true);
        // Fully transparent, so only the inflated layout is drawn.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(dw);
        return window;
    }

    /**
     * 列表选项弹窗，使用默认布局。
     *
     * @param context      上下文
     * @param title        标题
     * @param dataArray    展示数据数组id
     * @param currentValue 当前值
     * @param listener     列表点击监听
     */
    public static void showSinglePicker(Context context, int title, int dataArray, String currentValue, OnChooseListener listener) {
        String[] labels = context.getResources().getStringArray(dataArray);
        List<String> data = Arrays.asList(labels);
        // A missing or null current value falls back to row 0, so with labels {"A","B"} and "C"
        // the first row is marked.
        int index = data.indexOf(currentValue);
        if(index == -1){
            index = 0;
        }
        showPickerWithFoodView(context, title, data, index, listener, null);
    }

    public static void showPickerWithFoodView(Context context, int title, List data, int index, final OnChooseListener listener, View FootView) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_picker_one, null);
        final ListPopPicker popupWindow = createPopupWindow(view);
        ((TextView) view.findViewById(R.id.tv_picker_title)).setText(title);
        // Both the dismiss area and the cancel button close the popup without calling the
        // listener.
        view.findViewById(R.id.ll_picker_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.tv_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ListView lvItemList = (ListView) view.findViewById(R.id.lv_picker_item);
        lvItemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer, if any, is added before setAdapter, as ListView requires for footers
                // on older platforms. A tap on the footer reaches this listener with no item, and is
                // ignored.
                Map<String, String> map = (HashMap) parent.getAdapter().getItem(position);
                if (map == null) {
                    return;
                }
                // The label is the text before the first '|', not the whole entry, and the
                // position counts data rows from 0 because the footer follows them.
                listener.onChoose(position, map.get("itemName"));
                popupWindow.dismiss();
            }
        });
        if(FootView != null){
            lvItemList.addFooterView(FootView);
        }
        // index marks the current row, and an index outside the data marks no row.
        lvItemList.setAdapter(getAdapter(context, data, index));
        popupWindow.show();
    }

    /**
     * The context that inflated the content view must be an Activity for this cast to succeed.
     */
    private ListPopPicker show() {
        // The activity's window gives the token (the content view has none until shown);
        // Gravity.TOP with a full-screen size covers the whole window.
        showAtLocation(((Activity) getContentView().getContext()).getWindow().getDecorView(), Gravity.TOP, 0, 0);
        return this;
    }

    private static SimpleAdapter getAdapter(Context context, List data, int currentIndex) {
        List<HashMap<String, Object>> listItem = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            HashMap<String, Object> map = new HashMap<>();
            Object obj = data.get(i);
            // The escaped pattern splits on a literal '|', so "Apple|Fruit" gives itemName "Apple"
            // and midName "Fruit". An entry with no '|' has no midName, and neither does "A|B|C",
            // which still uses "A" as its name.
            String[] arr = obj.toString().split("\\|");
            map.put("itemName", arr[0]);
            if (arr.length == 2) {
                map.put("midName", arr[1]);
            }
            if (i == currentIndex) {
                // Only the row at currentIndex carries the marker drawable.
                map.put("chosenTag", R.drawable.iscurrent_user_img);
            }
            listItem.add(map);
        }
        // The keys map in order to the item layout's name, secondary-name and marker views.
        return new SimpleAdapter(context, listItem, R.layout.new_picker_one_item,
                new String[]{"itemName", "midName", "chosenTag"},
                new int[]{R.id.tv_item_name, R.id.tv_mid_name, R.id.iv_chosen_tag});
    }

}
