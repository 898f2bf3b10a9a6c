/*
 * Encrypts one seeded random 5000-byte buffer with Encrypter for three file extensions and checks
 * that the output keeps the length, differs from the input and decrypts back to it.
 */
package com.welnoza.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** The downloads' file encryption: AES/CTR keeps the length, and decrypt restores the bytes. */
public class EncrypterTest {

    private final SecretKeySpec key = new SecretKeySpec(new byte[16], "AES");
    /**
     * The IV is sized by Encrypter.IV_LENGTH so it matches what Encrypter expects.
     */
    private final IvParameterSpec iv = new IvParameterSpec(new byte[Encrypter.IV_LENGTH]);

    @Test
    public void encryptThenDecryptGivesTheFileBackForVideoAndAudio() throws Exception {
        byte[] plain = new byte[5000];
        // A fixed seed gives the same bytes on every run.
        new Random(7).nextBytes(plain);
        for (String extension : new String[]{".mp4", ".mp3", ".pdf"}) {
            ByteArrayOutputStream encrypted = new ByteArrayOutputStream();
            // The same key and IV serve both directions, as the cipher needs.
            Encrypter.encrypt(key, iv, new ByteArrayInputStream(plain), encrypted, extension);
            assertEquals(plain.length, encrypted.size());
            assertFalse(Arrays.equals(plain, encrypted.toByteArray()));

            ByteArrayOutputStream decrypted = new ByteArrayOutputStream();
            Encrypter.decrypt(key, iv, new ByteArrayInputStream(encrypted.toByteArray()), decrypted);
            assertArrayEquals(plain, decrypted.toByteArray());
        }
    }
}
