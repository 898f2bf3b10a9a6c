// Stand-in for PRDownloader (com.downloader): written from the app's calls.
package com.downloader;

/**
 * Why a download failed: a connection error (the transfer broke off, IOException) or a server error
 * (an HTTP status outside 2xx).
 */
public class Error {

    private final boolean connectionError;

    Error(boolean connectionError) {
        this.connectionError = connectionError;
    }

    public boolean isConnectionError() {
        return connectionError;
    }
}
