/*
 * Wires the cancel button of CancelablePlacementDetailActivity to its cancelPlacement method; no
 * view fields are kept, so reset has nothing to clear.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class CancelablePlacementDetailActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final CancelablePlacementDetailActivity target, Object source) {
        View view;
        // Fails with the quoted description if the layout lacks the cancel button id.
        view = finder.findRequiredView(source, R.id.bt_cancel, "method 'cancelPlacement'");
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0)
                    {
                        target.cancelPlacement();
                    }
                });
    }

    public static void reset(CancelablePlacementDetailActivity target) {
    }
}
