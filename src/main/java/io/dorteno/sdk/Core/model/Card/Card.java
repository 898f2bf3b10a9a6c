/*
 * Holds one card's entered values and keeps the expiry in two forms: a separate month and year,
 * and a combined month/year string. Each constructor fills in whichever form the caller did not
 * supply, so validation and request builders can read either one.
 */
package io.dorteno.sdk.Core.model.Card;

import io.dorteno.sdk.Core.Helpers.Validation.ValidationHelper;

import java.io.Serializable;

/**
 * class to make a preparations for validation compatible.
 */
public class Card implements Serializable {

    private String cardHolderName;
    private String cardNumber;
    private String cardCcv;
    private String cardExpiryMonth;
    private String cardExpiryYear;
    private String cardExpiryDate;


    //Constructor for card model to keep sure it will be compatible with validation
    public Card(String cardHolderName, String cardNumber, String cardCcv, String cardExpiryMonth, String cardExpiryYear) {
        this.cardHolderName = cardHolderName;
        this.cardNumber = cardNumber;
        this.cardCcv = cardCcv;
        // A one-digit month is left-padded, so month "3" is stored as "03" and the combined date
        // reads "03/" plus the year. The month must be non-null here.
        if (cardExpiryMonth.length() == 1) {
            cardExpiryMonth = "0" + cardExpiryMonth;
        }
        this.cardExpiryMonth = cardExpiryMonth;
        this.cardExpiryYear = cardExpiryYear;
        this.cardExpiryDate = cardExpiryMonth + "/" + cardExpiryYear;
    }

    public Card(String cardHolderName, String cardNumber, String cardCcv, String cardExpiryDate) {
        this.cardHolderName = cardHolderName;
        this.cardNumber = cardNumber;
        this.cardCcv = cardCcv;
        this.cardExpiryDate = cardExpiryDate;
        if (!ValidationHelper.isNullOrEmpty(cardExpiryDate))
        {
            // The text before the first slash becomes the month and the text after it the year,
            // with no padding, so input "3/Y" gives month "3" and year "Y". An empty or null date
            // leaves both parts null.
            this.cardExpiryMonth = cardExpiryDate.split("/")[0];
            this.cardExpiryYear = cardExpiryDate.split("/")[1];
        }
    }


    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardCcv() {
        return cardCcv;
    }

    public String getCardExpiryMonth() {
        return cardExpiryMonth;
    }

    public String getCardExpiryYear() {
        return cardExpiryYear;
    }

    public String getCardExpiryDate() {
        return cardExpiryDate;
    }
}
