/*
 * Loading dialog that static helpers show and hide by the "loading" fragment tag. show creates a
 * new dialog without a title, optionally with a message string resource, and adds it under that
 * tag. If the transaction throws, the exception is logged rather than passed on. hide looks up the
 * fragment by the same tag and dismisses it, allowing state loss. Each show adds a separate
 * dialog, and hide dismisses only the one the manager returns for the tag.
 */
package com.daltazo.legion.ui.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltazo.legion.R;
import com.daltazo.legion.util.Ln;

public class LegionProgress extends DialogFragment {

    public final static String LOADING_TAG = "loading";

    /**
     * -1 means no custom message, so the layout's own text stays.
     */
    private int residid = -1;
    public static void show(FragmentManager fragmentManager){
        // show can throw, for example IllegalStateException after the activity's state has been
        // saved. The exception is caught and logged.
        try {
            LegionProgress legionProgress = new LegionProgress();
            legionProgress.setStyle(DialogFragment.STYLE_NO_TITLE,0);
            legionProgress.show(fragmentManager,LOADING_TAG);
        } catch (Exception e) {
            Ln.e(e);
        }
    }

    public static void show(FragmentManager fragmentManager, int hitRes){
        try {
            LegionProgress legionProgress = new LegionProgress();
            legionProgress.setStyle(DialogFragment.STYLE_NO_TITLE,0);
            // Set before show so that onCreateView finds the message when it builds the view.
            legionProgress.setText(hitRes);
            legionProgress.show(fragmentManager,LOADING_TAG);
        } catch (Exception e) {
            Ln.e(e);
        }
    }
    public static void hide(FragmentManager fragmentManager){
        LegionProgress loading = (LegionProgress) fragmentManager.findFragmentByTag(LOADING_TAG);
        // Dismissing with state loss avoids the exception that a normal dismiss throws after state
        // has been saved.
        if (loading != null) loading.dismissAllowingStateLoss();
    }

    public void setText(int resid) {
        this.residid = resid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_progress, null);
        TextView tvText = (TextView) view.findViewById(R.id.tv_text);
        if (residid != -1)tvText.setText(residid);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
