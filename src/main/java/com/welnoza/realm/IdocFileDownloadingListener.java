/*
 * Single-method callback that reports download progress as an int percent value.
 */
package com.welnoza.realm;

public interface IdocFileDownloadingListener {
    void onProgress(int percent);
}
