/*
 * Posting this empty event on the bus makes MarketDataService stop its refresh timer.
 */
package com.daltazo.legion.ui.marketdata.datasouce;

public class StopTimerEvent {
}
