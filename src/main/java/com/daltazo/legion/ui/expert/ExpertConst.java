/*
 * Holds string constants naming expert-related values such as trading ID, portfolio name,
 * subscription date, price and user type.
 */
package com.daltazo.legion.ui.expert;

public interface ExpertConst {

    String TRADING_ID = "TRADING_ID";
    String EXPERT_NAME = "portfolioName";
    String SUBSCRIBE_DATE = "subscribe_date";
    String SUBSCRIBE_DATE_MESSAGE = "subscribe_date_message";
    String SUBSCRIBE_PRICE = "amount";
    String USER_TYPE = "type";
}
