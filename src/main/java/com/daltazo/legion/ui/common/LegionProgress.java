/*
 * Modal progress dialog shown under the fixed tag "loading". The static show methods create a new
 * untitled instance, optionally with a message string resource, and log any failure instead of
 * throwing. hide finds the dialog by tag and dismisses it even after state has been saved.
 * onCreateView applies the message, if one was given, to the layout's text view.
 */
package com.daltazo.legion.ui.common;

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
    public static final String LOADING_TAG = "loading";
    /**
     * -1 means no message was set, so the layout's default text stays.
     */
    private int residid = -1;

    public static void show(FragmentManager fragmentManager) {
        try {
            LegionProgress dialogFragment = new LegionProgress();
            dialogFragment.setStyle(STYLE_NO_TITLE, 0);
            // Any exception from show, for example from showing after the activity's state is
            // saved, is only logged.
            dialogFragment.show(fragmentManager, LOADING_TAG);
        } catch (Exception e) {
            Ln.e(e);
        }
    }

    public static void show(FragmentManager fragmentManager, int hitRes) {
        try {
            LegionProgress dialogFragment = new LegionProgress();
            dialogFragment.setStyle(STYLE_NO_TITLE, 0);
            dialogFragment.setText(hitRes);
            dialogFragment.show(fragmentManager, LOADING_TAG);
        } catch (Exception e) {
            Ln.e(e);
        }
    }

    public static void hide(FragmentManager fragmentManager) {
        // If show ran twice, two dialogs share the tag, and each hide dismisses only the one
        // findFragmentByTag returns.
        LegionProgress dialogFragment = (LegionProgress) fragmentManager.findFragmentByTag(LOADING_TAG);
        if (dialogFragment != null)
            dialogFragment.dismissAllowingStateLoss();
    }

    /**
     * Must be called before the view is created; onCreateView reads the id only once.
     */
    public void setText(int resid) {
        this.residid = resid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_progress, null);
        TextView tvText = (TextView) view.findViewById(R.id.tv_text);
        if (residid != -1) {
            tvText.setText(residid);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
