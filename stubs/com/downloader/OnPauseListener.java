// Stand-in for PRDownloader (com.downloader): written from the app's calls.
package com.downloader;

public interface OnPauseListener {

    void onPause();
}
