package io.dorteno.sdk.Core.model.validation;

/**
 * Codes stored in ValidationResult, where NO_ERROR is the default. Every field in VALIDATION_FIELD
 * has a REQUIRED code. Only holder name, CVV, expiry date and card number also have an INVALID
 * code.
 */
public enum VALIDATION_ERROR {
    /**
     * No errors
     */
    NO_ERROR,
    /**
     * Card holder name required error
     */
    CARD_HOLDER_NAME_REQUIRED,
    /**
     * Card holder name invalid error
     */
    CARD_HOLDER_NAME_INVALID,
    /**
     * Card CVV required error
     */
    CVV_REQUIRED,
    /**
     * Card CVV invalid error
     */
    CVV_INVALID,
    /**
     * Card expiry date required error
     */
    EXPIRY_DATE_REQUIRED,
    /**
     * Card expiry date invalid error
     */
    EXPIRY_DATE_INVALID,
    /**
     * Card number required error
     */
    CARD_NUMBER_REQUIRED,
    /**
     * Card number invalid error
     */
    CARD_NUMBER_INVALID,
    /**
     * Shopper reference required error
     */
    SHOPPER_REFERENCE_REQUIRED,
    /**
     * Token validity required error
     */
    TOKEN_VALIDITY_REQUIRED,
    /**
     * Order ID required error
     */
    ORDER_ID_REQUIRED,
    /**
     * Amount required error
     */
    AMOUNT_REQUIRED,
    /**
     * Card token required error
     */
    CARD_TOKEN_REQUIRED,
    /**
     * CVV token required error
     */
    CVV_TOKEN_REQUIRED
}
