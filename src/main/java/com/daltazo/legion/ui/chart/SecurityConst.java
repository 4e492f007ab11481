/*
 * Intent extra keys that identify a security and its suspension flag.
 */
package com.daltazo.legion.ui.chart;

public interface SecurityConst {

	String SYMBOL = "symbol";
	String EX_CHANGE = "exchange";
	String TYPE = "type";
	String SECURITY_TYPE = "securityType";

	String SECURITY_ID = "__securityId__";
	String SECURITY_SUSPENSION_FLAG = "__suspension_flag__";

}
