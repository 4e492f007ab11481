/*
 * Value object carrying a tab index, fixed at construction and never range-checked.
 */
package com.daltazo.legion.ui.trade.action;

public class ActionContainerSwitchEvent {
    private int tabIndex;
    public ActionContainerSwitchEvent(int index){
       this.tabIndex = index;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
