/*
 * Gson fills the "ar" and "en" strings of a token-list reply, and with no setters they change only
 * through deserialization. toString prints both, and a missing value appears as the text null.
 */
package io.dorteno.sdk.Core.model.Response.TokensList;

import com.google.gson.annotations.SerializedName;

import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Messages;

public class Messages implements I_Messages {

    @SerializedName("ar")
    private String ar;

    @SerializedName("en")
    private String en;

    @Override
    public String getAr() {
        return ar;
    }

    @Override
    public String getEn() {
        return en;
    }

    @Override
    public String toString() {
        return
                "Messages{" +
                        "ar = '" + ar + '\'' +
                        ",en = '" + en + '\'' +
                        "}";
    }
}
