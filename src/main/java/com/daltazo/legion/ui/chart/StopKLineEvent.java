/*
 * Data-free Otto event; KLineService stops its timer when it receives one.
 */
package com.daltazo.legion.ui.chart;

public class StopKLineEvent {
}
