/*
 * Mutable holder for four account-level money totals, the return type of
 * SimulatorApi.simulatorAsset.
 */
package com.daltazo.legion.http.apis.legion;

import java.math.BigDecimal;

public class SimulatorPosition {
	/**
	 * BigDecimal fields stay null, not zero, until set, so null-check them before any arithmetic.
	 */
	private BigDecimal totalAsset;
	private BigDecimal cashValue;
	private BigDecimal securityValue;
	private BigDecimal cashAvailable;

	public BigDecimal getTotalAsset() {
		return totalAsset;
	}

	public void setTotalAsset(BigDecimal totalAsset) {
		this.totalAsset = totalAsset;
	}

	public BigDecimal getCashValue() {
		return cashValue;
	}

	public void setCashValue(BigDecimal cashValue) {
		this.cashValue = cashValue;
	}

	public BigDecimal getSecurityValue() {
		return securityValue;
	}

	public void setSecurityValue(BigDecimal securityValue) {
		this.securityValue = securityValue;
	}

	public BigDecimal getCashAvailable() {
		return cashAvailable;
	}

	public void setCashAvailable(BigDecimal cashAvailable) {
		this.cashAvailable = cashAvailable;
	}
}
