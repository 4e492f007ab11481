/*
 * Full-screen popup list picker. It builds rows from a string-array resource or any list, marks
 * the preselected row, and reports the tapped row's position and name to an OnChooseListener
 * before closing. Each row is a SimpleAdapter map whose keys feed the name, secondary-name and
 * check-mark views of the item layout.
 */
package com.daltazo.legion.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.daltazo.legion.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 省市，性别等......选择器
 */
public class ListPopPicker extends PopupWindow {

	@SuppressWarnings("rawtypes")
	private SimpleAdapter adapter;

	private ListPopPicker(View content, int width, int height) {
		super(content, width, height);
	}

	private static ListPopPicker createPopupWindow(View content) {
		// Both dimensions fill the parent, so the picker layout covers the whole window.
		ListPopPicker popupWindow = new ListPopPicker(content, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		popupWindow.setAnimationStyle(R.style.menu_bottom_anim);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		ColorDrawable dw = new ColorDrawable(0);
		popupWindow.setBackgroundDrawable(dw);
		return popupWindow;
	}

	public static void showSinglePicker(Context context, int tittle, int dataResArr, String chosen, OnChooseListener listener) {
		String[] stringArray = context.getResources().getStringArray(dataResArr);
		List<String> dataList = Arrays.asList(stringArray);

		// Arrays.asList keeps resource order, so the index matches the row. A missing or null
		// chosen value gives -1 and falls back to the first row; for example, {"A","B"} with "B"
		// marks row 1, and with "C" marks row 0.
		int chosenIndex = dataList.indexOf(chosen);
		if (chosenIndex == -1) {
			chosenIndex = 0;
		}
		showPickerWithFoodView(context, tittle, dataList, chosenIndex, listener, null);
	}

	/**
	 * Precondition: context must be an Activity, since show() casts the content view's context to
	 * one. tittle is a string resource id, and chosen is a row index; a value outside the list
	 * marks no row.
	 */
	public static void showPickerWithFoodView(Context context, int tittle, List dataList, int chosen, final OnChooseListener listener, View footView) {
		View view = LayoutInflater.from(context).inflate(R.layout.new_picker_one, null);
		final ListPopPicker popupWindow = createPopupWindow(view);

		// 标题
		TextView tvTittle = (TextView) view.findViewById(R.id.tv_picker_title);
		tvTittle.setText(tittle);

		// 关闭按钮
		view.findViewById(R.id.ll_picker_dismiss).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		// 取消按钮
		view.findViewById(R.id.tv_picker_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

		// ListView
		ListView lvItemList = (ListView) view.findViewById(R.id.lv_picker_item);
		// The listener gets the list position and the part before any '|'. A footer row returns no
		// map here, so tapping it is ignored.
		lvItemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				HashMap<String, String> val = (HashMap<String, String>) parent.getAdapter().getItem(position);
				if (val == null) {
					return;
				}
				// Position counts rows from the top and no header is added, so it equals the
				// item's index in dataList.
				listener.onChoose(position, val.get("itemName"));
				popupWindow.dismiss();
			}
		});
		// The footer goes in before setAdapter, which ListView on older platform levels requires.
		if (footView != null) {
			lvItemList.addFooterView(footView);
		}
		lvItemList.setAdapter(getAdapter(context, dataList, chosen));

		popupWindow.show();
	}

	private ListPopPicker show() {
		// Anchored at the top of the activity's window, whose token the unshown content view
		// lacks; with full-screen size it covers the whole window.
		this.showAtLocation(((Activity) this.getContentView().getContext()).getWindow().getDecorView(), Gravity.TOP, 0, 0);
		return this;
	}

	@SuppressWarnings("rawtypes")
	private static SimpleAdapter getAdapter(Context context, List dataList, int chosen) {
		List<HashMap<String, Object>> listItem = new ArrayList<>();
		for (int i = 0; i < dataList.size(); i++) {
			HashMap<String, Object> map = new HashMap<>();
			Object data = dataList.get(i);
			// split takes a regex, hence the escaped bar. "Alpha|01" gives name "Alpha" and mid
			// name "01", while text with no bar or with more than one bar gets no mid name.
			String[] names = data.toString().split("\\|");
			map.put("itemName", names[0]);
			if (names.length == 2) {
				map.put("midName", names[1]);
			}
			if (i == chosen) {
				// Only the chosen row carries the check-mark drawable, and the other rows lack the
				// key.
				map.put("chosenTag", R.drawable.iscurrent_user_img);
			}
			listItem.add(map);
		}

		// The from and to arrays pair up by position: itemName to tv_item_name, midName to
		// tv_mid_name, and chosenTag to iv_chosen_tag.
		SimpleAdapter listItemAdapter = new SimpleAdapter(context, listItem, R.layout.new_picker_one_item, new String[]{"itemName", "midName", "chosenTag"},
			new int[]{R.id.tv_item_name, R.id.tv_mid_name, R.id.iv_chosen_tag});
		return listItemAdapter;
	}

}
