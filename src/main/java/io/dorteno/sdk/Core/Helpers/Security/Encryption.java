package io.dorteno.sdk.Core.Helpers.Security;

import io.dorteno.sdk.Dorteno;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs request strings such as "/?payment=<merchantId>.<shopperReference>" for the gateway.
 */
public class Encryption {

    private static final String ALGORITHM = "HmacSHA256";

    /**
     * HMAC-SHA256 of the UTF-8 text, keyed with the API key given to Dorteno.init, as lowercase hex
     * (64 characters). Dorteno.init must have been called first.
     */
    public static String encodeWithHmac(String data) {
        try {
            Mac mac = Mac.getInstance(ALGORITHM);
            mac.init(new SecretKeySpec(Dorteno.getApiKey().getBytes(StandardCharsets.UTF_8), ALGORITHM));
            byte[] digest = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));

            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest)
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot compute " + ALGORITHM, e);
        }
    }
}
