package com.daltazo.legion.ui.marketdata.stock;

/**
 * Empty marker posted on the event bus when the user taps refresh on a security screen; the
 * market data service answers it with an immediate quote fetch.
 */
public class ClickRefreshEvent {
}
