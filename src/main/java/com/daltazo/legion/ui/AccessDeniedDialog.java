/*
 * Offers the same access-denied prompt as a support DialogFragment. It inflates the shared layout,
 * and the register and login views start their screens through the host activity and then dismiss
 * the dialog. show() turns off the title and makes the dialog non-cancelable before displaying it,
 * so back presses and outside taps do not close it.
 */
package com.daltazo.legion.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.user.ActualLoginActivity;
import com.daltazo.legion.ui.user.RegisterActivity;

public class AccessDeniedDialog extends DialogFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so it is not attached here; the fragment adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.dialog_access_denied, null);
        // The same choices as AccessDeniedActivity; each closes the prompt.
        view.findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() supplies the context, so the dialog must still be attached to its
                // host when the click arrives.
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                dismiss();
            }
        });
        view.findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ActualLoginActivity.class));
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The style has to be set before the dialog is created, which super.show() triggers, so
        // both settings precede that call.
        setStyle(STYLE_NO_TITLE, 0);
        setCancelable(false);
        super.show(manager, tag);
    }
}
