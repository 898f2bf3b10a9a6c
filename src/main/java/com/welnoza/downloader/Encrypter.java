/*
 * Encrypts or decrypts a stream with AES in counter mode. Each public method initialises a Cipher
 * from the caller's key and parameter spec, copies the input through a CipherOutputStream in
 * 1024-byte chunks, and closes the destination when done.
 */
package com.welnoza.downloader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class Encrypter {
    /**
     * Both media types use this transformation; without padding, output length equals input
     * length.
     */
    public static final String ALGO_VIDEO_ENCRYPTOR =    "AES/CTR/NoPadding";
    public static final String ALGO_AUDIO_ENCRYPTOR =    "AES/CTR/NoPadding";
    public static final String ALGO_SECRET_KEY_GENERATOR = "AES";
    public static final String ALGO_RANDOM_NUM_GENERATOR = "SHA1PRNG";

    //IV for CTR mode Encryption should be of 16 bytes length.
    public static final int IV_LENGTH = 16;
    /**
     * A 2500-byte input is written as 1024, 1024 and 452 bytes.
     */
    public static final int DEFAULT_READ_WRITE_BLOCK_BUFFER_SIZE = 1024;

    public static void encrypt(SecretKey secretKey, AlgorithmParameterSpec algoParamSpec,
                               InputStream inputStream, OutputStream outputStream,String file_extension)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IOException {
        OutputStream cipherOutputStream = null;
        try {
            // A null extension makes the switch throw NullPointerException; the finally block then
            // closes outputStream.
            Cipher cipher = Cipher.getInstance(getAlorithm(file_extension));
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, algoParamSpec);
            cipherOutputStream = new CipherOutputStream(outputStream, cipher);
            byte[] data = new byte[DEFAULT_READ_WRITE_BLOCK_BUFFER_SIZE];
            int read;
            // read returns -1 at end of input; inputStream is left open for the caller.
            while ((read = inputStream.read(data)) >= 0) {
                cipherOutputStream.write(data, 0, read);
            }
        } finally {
            // Closing the cipher stream finishes the cipher and also closes outputStream; if setup
            // failed first, outputStream is closed directly.
            if (cipherOutputStream != null)
                cipherOutputStream.close();
            else
                outputStream.close();
        }
    }



    private static String getAlorithm(String file_extension)
    {
        // Every case, unknown extensions included, yields the same transformation string.
        switch (file_extension)
        {
            case ".mp3":
                return ALGO_AUDIO_ENCRYPTOR;
            case ".mp4":
                return ALGO_VIDEO_ENCRYPTOR;
            default:
                return ALGO_VIDEO_ENCRYPTOR;
        }
    }

    /**
     * Reverses the output of encrypt for any extension, since both use the same transformation.
     */
    public static void decrypt(SecretKey secretKey, AlgorithmParameterSpec algoParamSpec,
                               InputStream inputStream, OutputStream outputStream)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IOException {
        OutputStream cipherOutputStream = null;
        try {
            // Counter mode decrypts with the same keystream, so the key and parameter spec must
            // match those used to encrypt.
            Cipher cipher = Cipher.getInstance(ALGO_VIDEO_ENCRYPTOR);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, algoParamSpec);
            cipherOutputStream = new CipherOutputStream(outputStream, cipher);
            byte[] data = new byte[DEFAULT_READ_WRITE_BLOCK_BUFFER_SIZE];
            int read;
            while ((read = inputStream.read(data)) >= 0) {
                cipherOutputStream.write(data, 0, read);
            }
        } finally {
            if (cipherOutputStream != null)
                cipherOutputStream.close();
            else
                outputStream.close();
        }
    }
}
