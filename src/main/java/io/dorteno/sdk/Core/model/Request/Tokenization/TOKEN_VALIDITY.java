/*
 * Maps token lifetime choices to the strings sent, with DEFAULT reusing TEMPORARY's value "temp".
 */
package io.dorteno.sdk.Core.model.Request.Tokenization;

public enum TOKEN_VALIDITY {

    TEMPORARY("temp"), PERMANENT("perm"), DEFAULT(TEMPORARY.value());
    private String url;

    TOKEN_VALIDITY(String url) {
        this.url = url;
    }

    public String value() {
        return url;
    }
}
