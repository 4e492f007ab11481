/*
 * Lists pending placements as clickable rows and reports a tapped row to a registered listener.
 * onCreateView inflates the layout and binds the container. bindCancelPlacement rebuilds the rows
 * from a list, and each row's text is built by formatDataStr. setCancelPlacementLister supplies
 * the callback that clicks invoke. The injected layoutInflater and uiUtils must be set, and the
 * view created, before bindCancelPlacement runs.
 */
package com.daltazo.legion.ui.trade.real;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.legion.trade.PlacementQueryResult;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.UIUtils;
import com.daltazo.legion.util.BigDecimalUtil;

import java.util.List;

import javax.inject.Inject;

public class RealTradePlacementView extends LegionFragment {

    @Inject
    UIUtils uiUtils;

    @Inject
    LayoutInflater layoutInflater;

    @Bind(R.id.ll_cancelable_placement_parent)
    LinearLayout llCancelablePlacementParent;

    private CancelPlacementLister cancelPlacementLister;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no container layout params are applied to the root.
        View view = inflater.inflate(R.layout.layout_placement, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void bindCancelPlacement(List<PlacementQueryResult> placements) {
        // Clears earlier rows so repeated calls replace the list rather than append to it; an
        // empty list leaves the container empty.
        llCancelablePlacementParent.removeAllViews();
        for (final PlacementQueryResult placementModel : placements) {
            View inflate = layoutInflater.inflate(R.layout.item_cancelable_placement, null);
            bindPlacementDataToView(inflate, placementModel);
            llCancelablePlacementParent.addView(inflate);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still receives
                    // clicks; with none set, a click does nothing.
                    if (cancelPlacementLister != null) {
                        cancelPlacementLister.cancelPlacement(placementModel);
                    }
                }
            });
        }
    }

    private void bindPlacementDataToView(View view, PlacementQueryResult data) {
        String datastr = formatDataStr(data);
        setText(view.findViewById(R.id.tv_stock_name), datastr);

    }

    private String formatDataStr(PlacementQueryResult data) {
        // A placement price equal to zero shows a fixed text in place of a number; other prices go
        // through uiUtils' two-digit formatter. The trade type display is passed twice to fill two
        // slots of the format string.
        return getString(R.string.format_placement_position, data.getTradeTypeDisplay(), data.getShortNameCn(), data.getSecurityCode(),
                data.getPlacementQty(), data.getTradeTypeDisplay(), BigDecimalUtil.compareTo(data.getPlacementPrice(), BigDecimalUtil.ZERO) == 0 ? "市价" : uiUtils.forma2FractionDigitstNum(data.getPlacementPrice()));
    }

    public void setCancelPlacementLister(CancelPlacementLister cancelPlacementLister) {
        this.cancelPlacementLister = cancelPlacementLister;
    }

    interface CancelPlacementLister {
        void cancelPlacement(PlacementQueryResult placement);
    }

    private void setText(View view, String text) {
        TextView textView = (TextView) view;
        textView.setText(text);
    }
}
