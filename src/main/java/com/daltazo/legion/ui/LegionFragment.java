package com.daltazo.legion.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.widget.TextView;

import com.daltazo.legion.R;
import com.daltazo.legion.thirdparty.dagger.Injector;
import com.github.johnpersano.supertoasts.SuperToast;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Base fragment: fills its @Inject fields when created, so they are ready in onCreateView,
 * receives bus events while resumed, shows short toasts and colours price changes.
 */
public abstract class LegionFragment extends Fragment {

    @Inject
    protected Bus eventBus;
    private SuperToast toast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    /**
     * Reuses one toast so repeated calls replace the text; nothing shows once the fragment has
     * left its activity.
     */
    protected void toast(String toastString) {
        if (getActivity() == null) {
            return;
        }
        if (toast == null) {
            toast = SuperToast.create(getActivity(), toastString, 1000);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        }
        toast.setText(toastString);
        toast.show();
    }

    /**
     * Shows a change such as "5.00%" or "-1.2": red above zero, green below, gray at zero; text
     * that is not a number keeps the current colour.
     */
    protected void handlerStockView(TextView textView, String value) {
        textView.setText(value);
        float number;
        try {
            number = Float.parseFloat(value.replace("%", "").replace("+", "").trim());
        } catch (NumberFormatException e) {
            return;
        }
        int color;
        if (number > 0) {
            color = R.color.theme_red;
        } else if (number < 0) {
            color = R.color.theme_green;
        } else {
            color = R.color.text_dark_gray;
        }
        textView.setTextColor(getResources().getColor(color));
    }
}
