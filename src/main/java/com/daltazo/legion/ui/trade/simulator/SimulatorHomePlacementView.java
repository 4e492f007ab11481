/*
 * Fragment that shows one tappable row per cancelable order placement. onCreateView inflates the
 * layout and binds the row container through ButterKnife, and onDestroyView unbinds it, so
 * bindCancelPlacement only works between those two calls. Each rebuild clears the container, adds
 * a row per placement with text from formatDataStr, and forwards a tap on a row to the listener
 * set with setCancelPlacementLister.
 */
package com.daltazo.legion.ui.trade.simulator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.legion.SimulatorResult;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.UIUtils;
import com.daltazo.legion.util.BigDecimalUtil;

import java.util.List;

import javax.inject.Inject;

public class SimulatorHomePlacementView extends LegionFragment {
    @Bind(R.id.ll_cancelable_placement_parent)  LinearLayout llCancelablePlacementParent;
    @Inject LayoutInflater layoutInflater;
    @Inject UIUtils uiUtils;
    /**
     * Read when the tap happens, so it can be set before or after rows are built; while it is
     * null, taps do nothing.
     */
    private CancelPlacementLister cancelPlacementLister;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_placement, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Replaces every row, so calling twice with the same list shows it once, and an empty list
     * leaves the container blank.
     */
    public void bindCancelPlacement(List<SimulatorResult.Placement> cancelablePlacementModels) {
        llCancelablePlacementParent.removeAllViews();
        for (final SimulatorResult.Placement placementModel : cancelablePlacementModels) {
            View view = layoutInflater.inflate(R.layout.item_cancelable_placement, null);
            bindPlacementDataToView(view, placementModel);
            llCancelablePlacementParent.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (cancelPlacementLister != null) {
                        cancelPlacementLister.cancelPlacement(placementModel);
                    }
                }
            });
        }
    }

    private void bindPlacementDataToView(View view, SimulatorResult.Placement data) {
        String datastr = formatDataStr(data);
        setText(view.findViewById(R.id.tv_stock_name), datastr);
    }

    /**
     * The last format argument is the price as text, except when the price compares equal to zero,
     * where a fixed label is used instead of a number.
     */
    private String formatDataStr(SimulatorResult.Placement data) {
        return getString(R.string.format_placement_position,
                data.getTradeTypeName(),
                data.getName(),
                data.getSymbol(),
                data.getPlacementQuantity(),
                data.getTradeTypeName(),
                BigDecimalUtil.compareTo(data.getPlacementPrice(), BigDecimalUtil.ZERO) == 0 ? "市价" : data.getPlacementPrice().toString());
    }

    public void setCancelPlacementLister(CancelPlacementLister cancelPlacementLister) {
        this.cancelPlacementLister = cancelPlacementLister;
    }

    /**
     * Casts without checking, so the view passed in must be a TextView in the row layout.
     */
    private void setText(View view, String text) {
        TextView tv = (TextView) view;
        tv.setText(text);
    }

    interface CancelPlacementLister{
        public void cancelPlacement(SimulatorResult.Placement placementModel);
    }
}
