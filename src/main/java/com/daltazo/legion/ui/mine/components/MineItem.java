/*
 * A row view that inflates a fixed item layout into itself and fills the label, optional left icon
 * and arrow visibility from fields set by the constructors. Both constructors set the fields
 * before calling add, because add reads them once; later changes have no effect. showNumberDot and
 * showDot toggle badge views inside the inflated row, so they rely on add having run.
 */
package com.daltazo.legion.ui.mine.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.view.ViewUtils;

public class MineItem extends FrameLayout {
	private int drawLeft;
	private CharSequence text;
	private boolean arrowVisible;

	/**
	 * Here text stays null and arrowVisible stays false, so the row starts with no label and a
	 * hidden arrow.
	 */
	public MineItem(Context context) {
		super(context);
		// -1 means no left drawable
		drawLeft = -1;
		add();
	}

	public MineItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.legion);
		// Attributes are read by their position in the styleable array; -1 records that no icon
		// resource was given.
		drawLeft = typeArray.getResourceId(5, -1);
		text = typeArray.getText(6);
		arrowVisible = typeArray.getBoolean(8, true);
		typeArray.recycle();
		add();
	}

	private View inflate;

	public void add() {
		//从xml文件中加载了一个视图时（布局）
		inflate = inflate(getContext(), R.layout.item_fragment_mine,null);
		TextView tvItemName = (TextView) inflate.findViewById(R.id.tv_item_name);
		ImageView arrow = (ImageView) inflate.findViewById(R.id.iv_arrow);
        ViewUtils.setVisibleOrGone(arrow, arrowVisible);
		tvItemName.setText(text);
		if (drawLeft != -1) {
			tvItemName.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawLeft), null, null, null);
		}
		addView(inflate);
	}

	public void showNumberDot(int number) {
		TextView tv = ButterKnife.findById(inflate, R.id.tv_number);
		// Zero hides the badge; any other value, negative included, is shown as its decimal text,
		// e.g. 5 becomes "5".
		if (number == 0) {
			tv.setVisibility(GONE);
		} else {
			tv.setText(number + "");
			tv.setVisibility(VISIBLE);
		}
	}

	public void showDot(boolean isShow) {
		FrameLayout layout = ButterKnife.findById(inflate,R.id.fl_dot_parent);
		ViewUtils.setVisibleOrGone(layout,isShow);
	}
}
