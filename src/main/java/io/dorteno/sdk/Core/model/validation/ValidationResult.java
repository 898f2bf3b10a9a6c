/*
 * Records the outcome of checking one input: which VALIDATION_FIELD, whether it passed, a message
 * and a VALIDATION_ERROR code. Every setter returns this, so calls chain, for example new
 * ValidationResult(VALIDATION_FIELD.CARD_CVV).setIsValid(false).setValidationErrorCode(VALIDATION_ERROR.CVV_INVALID).
 */
package io.dorteno.sdk.Core.model.validation;

import io.dorteno.sdk.Dorteno;

public class ValidationResult {

    private VALIDATION_FIELD validationField;
    /**
     * A fresh result is not valid yet still carries NO_ERROR, so a check that passes must call
     * setIsValid(true) explicitly.
     */
    private boolean isValid = false;
    private String errorMessage;
    private VALIDATION_ERROR validationErrorCode = VALIDATION_ERROR.NO_ERROR;


    /**
     * Leaves validationField null until setValidationField is called.
     */
    public ValidationResult() {
    }

    public ValidationResult(VALIDATION_FIELD validationField) {
        this.validationField = validationField;
    }

    public VALIDATION_FIELD getValidationField() {
        return validationField;
    }

    public boolean isValid() {
        return isValid;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public VALIDATION_ERROR getValidationErrorCode() {
        return validationErrorCode;
    }

    public ValidationResult setValidationField(VALIDATION_FIELD validationField) {
        this.validationField = validationField;
        return this;
    }

    @SuppressWarnings("UnusedReturnValue")
    public ValidationResult setIsValid(boolean isValid) {
        this.isValid = isValid;
        return this;
    }

    public ValidationResult setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    /**
     * Needs Dorteno.getContext() to be set first. An unknown resource id makes Android's getString
     * throw.
     */
    public ValidationResult setErrorMessage(int resId) {
        // The string is looked up at call time, so the text comes from the context's resources as
        // they are when this runs.
        this.errorMessage = Dorteno.getContext().getResources().getString(resId);
        return this;
    }

    public ValidationResult setValidationErrorCode(VALIDATION_ERROR validationErrorCode) {
        this.validationErrorCode = validationErrorCode;
        return this;
    }

}
