/*
 * Intent extra keys for the portfolio screens; the activities shown here use POSITIONS, AMOUNT,
 * THENM_NAME and PORTFOLIO_ID.
 */
package com.daltazo.legion.ui.portfolio;

public interface PortfolioConst {

    String POSITIONS = "positions";
    String AMOUNT = "amount";

    String THENM_NAME = "desc";

    String MARKETVALUE = "marketValue";
    String PORTFOLIO_ID="portfolioId";
    String CREATE_NAME = "createName";

    String PORTFOLIO_NAME="portfolioName";

    String ORDER_TYPE="order_type";
}
