// Stand-in for PRDownloader (com.downloader): written from the app's calls.
package com.downloader;

/**
 * Bytes written so far and the size the server announced (-1 when it sent none).
 */
public class Progress {

    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
