// Stand-in for PRDownloader (com.downloader): written from the app's calls.
package com.downloader;

public interface OnProgressListener {

    void onProgress(Progress progress);
}
