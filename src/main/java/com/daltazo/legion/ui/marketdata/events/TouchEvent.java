/*
 * Lists two touch states, long press and release, as event values.
 */
package com.daltazo.legion.ui.marketdata.events;

public enum TouchEvent {
    /**长按事件
     */
    ACTION_LONG_PRESS,

    /**松开事件
     */
    ACTION_UP,
}
