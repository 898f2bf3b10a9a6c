// Stand-in for PRDownloader (com.downloader): written from the app's calls.
package com.downloader;

public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
