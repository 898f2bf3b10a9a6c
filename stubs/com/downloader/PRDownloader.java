// Stand-in for PRDownloader (com.downloader): written from the app's calls.
package com.downloader;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads files over HTTP, each on its own background thread, and reports to listeners on the
 * main thread.
 */
public class PRDownloader {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();
    static PRDownloaderConfig config;

    private PRDownloader() {
    }

    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        config = downloaderConfig;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /**
     * Stops the download, deletes its partial file and calls its OnCancelListener. Unknown or
     * finished ids are ignored.
     */
    public static void cancel(int downloadId) {
        DownloadRequest request = RUNNING.get(downloadId);
        if (request != null) {
            request.cancel();
        }
    }

    /**
     * Cancels the downloads built with this tag. This stand-in takes no tags, so none matches.
     */
    public static void cancel(Object tag) {
    }

    static int start(DownloadRequest request) {
        int id = NEXT_ID.getAndIncrement();
        request.downloadId = id;
        RUNNING.put(id, request);
        Thread thread = new Thread(request, "PRDownloader-" + id);
        thread.setDaemon(true);
        thread.start();
        return id;
    }

    static void finished(int id) {
        RUNNING.remove(id);
    }
}
