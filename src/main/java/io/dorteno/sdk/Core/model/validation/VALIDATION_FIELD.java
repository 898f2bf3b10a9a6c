package io.dorteno.sdk.Core.model.validation;

/**
 * Identifies which input a ValidationResult refers to. Each one pairs with its REQUIRED code in
 * VALIDATION_ERROR.
 */
public enum VALIDATION_FIELD {

    /**
     * Card holder name
     */
    CARD_HOLDER_NAME,
    /**
     * Card number
     */
    CARD_NUMBER,
    /**
     * Card CVV
     */
    CARD_CVV,
    /**
     * Card expiry date
     */
    CARD_EXPIRY_DATE,
    /**
     * Shopper reference
     */
    SHOPPER_REFERENCE,
    /**
     * Token validity
     */
    TOKEN_VALIDITY,
    /**
     * Order ID
     */
    ORDER_ID,
    /**
     * Amount
     */
    AMOUNT,
    /**
     * Card token
     */
    CARD_TOKEN,
    /**
     * CVV token
     */
    CVV_TOKEN
}
