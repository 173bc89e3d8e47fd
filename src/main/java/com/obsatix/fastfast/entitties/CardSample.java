/*
 * Holds a card number with a primary flag and an optional card type; the constructor sets only
 * number and flag, so cardType stays null until setCardType is called.
 */
package com.obsatix.fastfast.entitties;

public class CardSample {
    public CardSample(String cardNumber, boolean isPrimary) {
        this.cardNumber = cardNumber;
        this.isPrimary = isPrimary;
    }

    private String cardNumber ;
    private String cardType;
    private boolean isPrimary;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setPrimary(boolean primary) {
        isPrimary = primary;
    }
}
