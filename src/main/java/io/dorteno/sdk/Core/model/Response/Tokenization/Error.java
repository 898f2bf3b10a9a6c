/*
 * Holds the "cause" and "explanation" strings that Gson fills from a JSON error object; a field
 * stays null when its key is absent.
 */
package io.dorteno.sdk.Core.model.Response.Tokenization;

import com.google.gson.annotations.SerializedName;

public class Error {

    @SerializedName("cause")
    private String mCause;

    @SerializedName("explanation")
    private String mExplanation;

    public String getCause() {
        return mCause;
    }

    public void setCause(String cause) {
        mCause = cause;
    }

    public String getExplanation() {
        return mExplanation;
    }

    public void setExplanation(String explanation) {
        mExplanation = explanation;
    }

}
