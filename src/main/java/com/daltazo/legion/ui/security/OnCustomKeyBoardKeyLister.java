/*
 * Declares three callbacks, one taking a code string, for a custom keyboard's listener.
 */
package com.daltazo.legion.ui.security;

public interface OnCustomKeyBoardKeyLister {

    public void onSearch(String code);

    public void showSystemKeyBoard();
    
    public void hideCustomKeyBoard();
}
