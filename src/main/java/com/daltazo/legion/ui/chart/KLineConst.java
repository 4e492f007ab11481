/*
 * Intent extra keys, plus allowed values for k-line period and fq type.
 */
package com.daltazo.legion.ui.chart;

public interface KLineConst {

	String PERIOD = "period";
	String FQ_TYPE = "fqType";

	//周期
	String DAY = "day";
	String WEEK = "week";
	String MONTH = "month";

	//复权
	String BFQ = "";
	String QFQ = "qfq";
	String HFQ = "hfq";

}
