package com.welnoza.downloader;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads a local file written by Encrypter (AES/CTR/NoPadding, same length as the plain file) and
 * returns the plain bytes. Opening at a position starts the CTR counter at that block, so seeking
 * does not decrypt the file from its start.
 */
public class EncryptedFileDataSource extends BaseDataSource {
    private static final int AES_BLOCK_SIZE = 16;

    private final Cipher mCipher;
    private final SecretKeySpec mSecretKeySpec;
    private final IvParameterSpec mIvParameterSpec;

    @Nullable
    private Uri mUri;
    @Nullable
    private RandomAccessFile mFile;
    private byte[] mReadBuffer = new byte[0];
    private long mBytesRemaining;
    private boolean mOpened;

    public EncryptedFileDataSource(Cipher cipher, SecretKeySpec secretKeySpec, IvParameterSpec ivParameterSpec) {
        super(false);
        mCipher = cipher;
        mSecretKeySpec = secretKeySpec;
        mIvParameterSpec = ivParameterSpec;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        mUri = dataSpec.uri;
        transferInitializing(dataSpec);
        String path = dataSpec.uri.getPath();
        if (path == null) {
            throw new IOException("No file path in " + dataSpec.uri);
        }
        mFile = new RandomAccessFile(new File(path), "r");
        long position = dataSpec.position;
        long fileLength = mFile.length();
        if (position > fileLength) {
            throw new EOFException();
        }
        mFile.seek(position);
        initCipherAt(position);
        mBytesRemaining = dataSpec.length != C.LENGTH_UNSET ? dataSpec.length : fileLength - position;
        if (mBytesRemaining < 0) {
            throw new EOFException();
        }
        mOpened = true;
        transferStarted(dataSpec);
        return mBytesRemaining;
    }

    /**
     * In CTR the keystream of block n uses the IV plus n, so the cipher starts from block
     * position / 16 and the first position % 16 keystream bytes are thrown away.
     */
    private void initCipherAt(long position) throws IOException {
        try {
            long block = position / AES_BLOCK_SIZE;
            int skip = (int) (position % AES_BLOCK_SIZE);
            byte[] iv = mIvParameterSpec.getIV();
            BigInteger counter = new BigInteger(1, iv).add(BigInteger.valueOf(block));
            byte[] counterBytes = counter.toByteArray();
            byte[] newIv = new byte[iv.length];
            // Keep the last iv.length bytes: the counter wraps around like the cipher's own does.
            int copy = Math.min(counterBytes.length, iv.length);
            System.arraycopy(counterBytes, counterBytes.length - copy, newIv, iv.length - copy, copy);
            mCipher.init(Cipher.DECRYPT_MODE, mSecretKeySpec, new IvParameterSpec(newIv));
            if (skip > 0) {
                mCipher.update(new byte[skip]);
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (readLength == 0) {
            return 0;
        }
        if (mBytesRemaining == 0 || mFile == null) {
            return C.RESULT_END_OF_INPUT;
        }
        int toRead = (int) Math.min(mBytesRemaining, readLength);
        if (mReadBuffer.length < toRead) {
            mReadBuffer = new byte[toRead];
        }
        int read = mFile.read(mReadBuffer, 0, toRead);
        if (read == -1) {
            return C.RESULT_END_OF_INPUT;
        }
        try {
            // CTR is a stream mode: every input byte gives one output byte at once.
            int decrypted = mCipher.update(mReadBuffer, 0, read, buffer, offset);
            if (decrypted != read) {
                throw new IOException("Cipher returned " + decrypted + " of " + read + " bytes");
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
        mBytesRemaining -= read;
        bytesTransferred(read);
        return read;
    }

    @Nullable
    @Override
    public Uri getUri() {
        return mUri;
    }

    @Override
    public void close() throws IOException {
        mUri = null;
        Arrays.fill(mReadBuffer, (byte) 0);
        try {
            if (mFile != null) {
                mFile.close();
            }
        } finally {
            mFile = null;
            if (mOpened) {
                mOpened = false;
                transferEnded();
            }
        }
    }
}
