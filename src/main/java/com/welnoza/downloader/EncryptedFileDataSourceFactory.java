package com.welnoza.downloader;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Gives the player data sources that read downloaded files encrypted by Encrypter (AES/CTR) and
 * decrypt them while reading.
 */
public class EncryptedFileDataSourceFactory implements DataSource.Factory {
    private final Cipher mCipher;
    private final SecretKeySpec mSecretKeySpec;
    private final IvParameterSpec mIvParameterSpec;
    private final DefaultBandwidthMeter mTransferListener;

    public EncryptedFileDataSourceFactory(Cipher cipher, SecretKeySpec secretKeySpec, IvParameterSpec ivParameterSpec, DefaultBandwidthMeter listener) {
        mCipher = cipher;
        mSecretKeySpec = secretKeySpec;
        mIvParameterSpec = ivParameterSpec;
        mTransferListener = listener;
    }

    @Override
    public DataSource createDataSource() {
        EncryptedFileDataSource dataSource = new EncryptedFileDataSource(mCipher, mSecretKeySpec, mIvParameterSpec);
        if (mTransferListener != null) {
            dataSource.addTransferListener(mTransferListener);
        }
        return dataSource;
    }
}
