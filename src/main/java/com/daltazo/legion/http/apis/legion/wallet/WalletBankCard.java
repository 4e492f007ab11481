/*
 * Describes the card used for withdrawal: a phone number, a fee as text, and a nested Bankcard
 * with a card number and a holder name.
 */
package com.daltazo.legion.http.apis.legion.wallet;

public class WalletBankCard {

    private String phoneNo;
    private Bankcard bankcard;
    private String fee;

    public String getPhoneNo() {
        return phoneNo;
    }

    public Bankcard getBankcard() {
        return bankcard;
    }

    public String getFee() {
        return fee;
    }

    /**
     * Bankcard is an inner class, not a static one, so each instance is tied to an enclosing
     * WalletBankCard; it has getters only.
     */
    public class Bankcard {

        private String cardNumber;
        private String userName;

        public String getCardNumber() {
            return cardNumber;
        }

        public String getUserName() {
            return userName;
        }
    }
}
