/*
 * Callback that receives the chosen row's position and main label.
 */
package com.daltazo.widget.popuwindow;

public interface OnChooseListener {
    void onChoose(int index, String label);
}
