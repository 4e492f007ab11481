/*
 * Empty marker event: IndexActivity handles it by showing its progress spinner.
 */
package com.daltazo.legion.ui.marketdata.events;

public class RefreshEvent {
}
