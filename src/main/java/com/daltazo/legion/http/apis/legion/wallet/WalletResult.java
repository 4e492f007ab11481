package com.daltazo.legion.http.apis.legion.wallet;

import java.math.BigDecimal;

/**
 * The user's wallet as the gift money screen reads it.
 */
public class WalletResult {

    /**
     * Gift money (牛币) held. BigDecimal keeps the server's digits, so 12 prints as "12" and not
     * "12.0".
     */
    private BigDecimal giftMoney;

    /**
     * A missing amount reads as zero.
     */
    public BigDecimal getGiftMoney() {
        return giftMoney == null ? BigDecimal.ZERO : giftMoney;
    }

    public void setGiftMoney(BigDecimal giftMoney) {
        this.giftMoney = giftMoney;
    }
}
