/*
 * Attaches click listeners to the four broker menu rows of BrokerMenuActivity, and each listener
 * calls the activity method of the same name; no view is stored in a field.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class BrokerMenuActivity$$ViewInjector {
    /**
     * findRequiredView fails with the quoted method description when a row id is absent from the
     * layout, so each of the four ids must be present in the layout.
     */
    public static void inject(final ButterKnife.Finder finder, final BrokerMenuActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fl_placement_today, "method 'placement_today'");
                // The anonymous listener keeps a reference to target, which is why target is
                // declared final.
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0)
                    {
                        target.placement_today();
                    }
                });
        view = finder.findRequiredView(source, R.id.fl_placement_history, "method 'placement_history'");
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0)
                    {
                        target.placement_history();
                    }
                });
        view = finder.findRequiredView(source, R.id.fl_fill_today, "method 'fill_today'");
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0)
                    {
                        target.fill_today();
                    }
                });
        view = finder.findRequiredView(source, R.id.fl_fill_history, "method 'fill_history'");
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0)
                    {
                        target.fill_history();
                    }
                });
    }

    /**
     * Empty because inject wrote no fields, so unbinding has nothing to set back to null.
     */
    public static void reset(BrokerMenuActivity target) {
    }
}
