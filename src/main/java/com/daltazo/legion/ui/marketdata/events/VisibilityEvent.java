/*
 * Maps three visibility states to Android View visibility constants; IndexHorizontalActivity
 * passes getValue() straight to setToolBarVisible when such an event arrives on the bus.
 */
package com.daltazo.legion.ui.marketdata.events;

import android.view.View;

public enum  VisibilityEvent {
    /**
     * 控件不显示，位置空出。
     */
    GONE {
        @Override
        public int getValue() {
            return  View.GONE ;
        }
    },

    /**
     * 空间在显示时需要占据位置。
     */
    VISIBLE {
        @Override
        public int getValue() {
            return  View.VISIBLE ;
        }
    },

    /**
     * 控件不显示，但仍占据位置。
     */
    INVISIBLE {
        @Override
        public int getValue() {
            return  View.INVISIBLE ;
        }
    };

    /**
     * 隐藏属性有三个值：可见（VISIBLE=0），不可见（INVISIBLE＝4），不可见，不占用空间（GONE＝8）
     */
    public int getValue() {
        return VISIBLE.getValue();
    }
}
