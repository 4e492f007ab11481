/*
 * Reformats an EditText's content in place after every change. afterTextChanged extracts up to
 * eleven digits and regroups them. It writes the result back into the Editable and moves the
 * cursor so it sits after the same count of digits as before. The formatting flag makes the nested
 * callback triggered by that replace return at once.
 */
package com.daltazo.legion.util;

import android.text.Editable;
import android.widget.EditText;

import com.daltazo.legion.core.TextWatcherAdapter;

/**
 * Groups a mobile number as it is typed, 3-4-4 with single spaces ("138 1234 5678", 13
 * characters), keeping at most 11 digits. Anything other than digits is dropped; callers strip the
 * spaces before sending the number.
 */
public class PhoneNumberTextWatcher extends TextWatcherAdapter {

    private static final int MAX_DIGITS = 11;

    private final EditText editText;
    private boolean formatting;

    public PhoneNumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String current = s.toString();
        String formatted = format(current);
        // Text already in form, e.g. "138 1234", is left untouched, so the cursor and selection
        // stay where the user put them.
        if (formatted.equals(current)) {
            return;
        }
        // Keeps the cursor after the same number of digits as before the change.
        int cursor = editText.getSelectionEnd();
        // A negative selection end means there is no cursor, and it is then treated as being at
        // the end of the text.
        int digitsBeforeCursor = countDigits(current, cursor < 0 ? current.length() : cursor);
        formatting = true;
        try {
            s.replace(0, s.length(), formatted);
        } finally {
            formatting = false;
        }
        // For example, typing 5 after "138 1234" gives "138 12345" with the cursor at 9, which is
        // 8 digits; it is reformatted to "138 1234 5", and the 8th digit sits at index 9, so the
        // cursor goes to 10.
        editText.setSelection(positionAfterDigits(formatted, digitsBeforeCursor));
    }

    static String format(CharSequence text) {
        StringBuilder digits = new StringBuilder();
        // Digits beyond the eleventh are dropped, pasted ones included; twelve digits keep the
        // first eleven.
        for (int i = 0; i < text.length() && digits.length() < MAX_DIGITS; i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        // The capacity of digits plus 2 covers the two spaces inserted before the 4th and 8th
        // digits.
        StringBuilder out = new StringBuilder(digits.length() + 2);
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                out.append(' ');
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }

    private static int countDigits(String text, int end) {
        int count = 0;
        for (int i = 0; i < Math.min(end, text.length()); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                count++;
            }
        }
        return count;
    }

    private static int positionAfterDigits(String formatted, int digits) {
        // With no digits before the cursor, it goes to the very start, ahead of any space.
        if (digits <= 0) {
            return 0;
        }
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (formatted.charAt(i) != ' ') {
                seen++;
                if (seen == digits) {
                    return i + 1;
                }
            }
        }
        // When the text holds fewer digits than were counted, e.g. after a paste was cut to
        // eleven, the cursor goes to the end.
        return formatted.length();
    }
}
