/*
 * Collects the details of a failed request and is what UserCallback.onFailure receives. Every
 * setter returns this, so a caller can chain the calls to build one instance. Exception text can
 * come from a Throwable, and it is reformatted when the Throwable has a cause. Validation results
 * are kept in a list that getValidationErrorsMessage joins into one string. Two getters read
 * localized text through Dorteno's context, so that context must be set before they run.
 */
package io.dorteno.sdk.Core.model.Response.Error;

import io.dorteno.sdk.Core.model.Response.I_GenericResponse.RESPONSE_STATUS;
import io.dorteno.sdk.Core.model.validation.ValidationResult;
import io.dorteno.sdk.Dorteno;
import io.dorteno.sdk.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ErrorData<T> {
    /**
     * getErrorMessage checks this value to decide whether to fall back to the localized validation
     * text.
     */
    private ERROR_TYPE errorType;
    /**
     * setErrorCode fills this field, even though the names differ.
     */
    private String networkErrorCode;
    private String errorMessage;

    private RESPONSE_STATUS responseStatus;
    private Response<T> response;
    private String exceptionErrorMessage;
    /**
     * Starts as an empty list, so addValidationErrors works without any setup.
     */
    private List<ValidationResult> validationErrors = new ArrayList<>();

    public ErrorData<T> setErrorType(ERROR_TYPE errorType) {
        this.errorType = errorType;
        return this;
    }

    public ErrorData<T> setErrorCode(String networkErrorCode) {
        this.networkErrorCode = networkErrorCode;
        return this;
    }

    public ErrorData<T> setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    /**
     * Appends to whatever list is current, which after setValidationErrors is the caller's own
     * list.
     */
    public ErrorData<T> addValidationErrors(ValidationResult validationResult) {
        this.validationErrors.add(validationResult);
        return this;
    }

    /**
     * Stores the given reference as is, with no copy. A null list makes the later add and size
     * calls throw NullPointerException.
     */
    public ErrorData<T> setValidationErrors(List<ValidationResult> validationResults) {
        this.validationErrors = validationResults;
        return this;
    }

    public ErrorData<T> setResponse(Response<T> response) {
        this.response = response;
        return this;
    }

    public ErrorData<T> setResponseStatus(RESPONSE_STATUS responseStatus) {
        this.responseStatus = responseStatus;
        return this;
    }

    public ErrorData<T> setExceptionErrorMessage(String exceptionErrorMessage) {
        this.exceptionErrorMessage = exceptionErrorMessage;
        return this;
    }

    /**
     * With a cause whose message is "timeout" and an outer message "failed", the result is
     * "ErrorCause: timeout\nDetails: failed". Without a cause, only e's own message is stored,
     * which may be null. e must not be null.
     */
    public ErrorData<T> setExceptionErrorMessage(Throwable e) {
        if (e.getCause() != null)
            setExceptionErrorMessage(e.getCause().getMessage(), e.getMessage());
        else
            setExceptionErrorMessage(e.getMessage());
        return this;
    }

    /**
     * Builds the combined text and stores it through the single-string overload.
     */
    public ErrorData<T> setExceptionErrorMessage(String cause, String detailedMsg) {
        setExceptionErrorMessage("ErrorCause: " + cause + "\nDetails: " + detailedMsg);
        return this;
    }

    public ERROR_TYPE getErrorType() {
        return errorType;
    }

    public String getNetworkErrorCode() {
        return networkErrorCode;
    }

    public String getErrorMessage() {
        // For VALIDATION errors, a null or empty message is replaced by the localized default and
        // stored in the field. This needs Dorteno's context to be available.
        if (getErrorType() != null && getErrorType() == ERROR_TYPE.VALIDATION)
            if (errorMessage == null || errorMessage.isEmpty()) {
                errorMessage = Dorteno.getContext().getString(R.string.err_validation);
            }
        // Other error types return the stored value unchanged, which may be null.
        return errorMessage;
    }

    public RESPONSE_STATUS getResponseStatus() {
        return responseStatus;
    }

    public String getExceptionErrorMessage() {
        return exceptionErrorMessage;
    }

    public List<ValidationResult> getValidationErrors() {
        return validationErrors;
    }

    /**
     * An empty list yields the localized "no error" text. Otherwise each message is followed by a
     * newline, so the results "A" and "B" give "A\nB\n".
     */
    public String getValidationErrorsMessage() {
        String validationErrorsMessage = "";
        if (getValidationErrors().size() == 0) {
            validationErrorsMessage = Dorteno.getContext().getString(R.string.err_validation__no_error);
        } else {
            for (ValidationResult res : getValidationErrors()) {
                validationErrorsMessage += res.getErrorMessage() + "\n";
            }
        }
        return validationErrorsMessage;
    }

}
