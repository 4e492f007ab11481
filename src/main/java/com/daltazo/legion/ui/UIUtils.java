package com.daltazo.legion.ui;

import android.widget.EditText;

import com.daltazo.legion.util.DecimalUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Display helpers shared by the trade screens.
 */
@Singleton
public class UIUtils {

    @Inject
    public UIUtils() {
    }

    /**
     * Two decimals with thousands separators, e.g. 1234567.891 gives "1,234,567.89"; null gives
     * "0.00".
     */
    public String forma2FractionDigitstNum(Object value) {
        return DecimalUtils.forma2FractionDigitstNum(value);
    }

    /**
     * Puts the cursor after the last character.
     */
    public static void setSelectionToTextEnd(EditText editText) {
        editText.setSelection(editText.getText().length());
    }
}
