/*
 * Carries the "ar" and "en" message strings that Gson reads from JSON; with no setters, a missing
 * key leaves its getter returning null.
 */
package io.dorteno.sdk.Core.model.Response.Tokenization;

import com.google.gson.annotations.SerializedName;

import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Messages;

public class Messages implements I_Messages {

    @SerializedName("ar")
    private String mAr;

    @SerializedName("en")
    private String mEn;

    @Override
    public String getAr() {
        return mAr;
    }

    @Override
    public String getEn() {
        return mEn;
    }
}
