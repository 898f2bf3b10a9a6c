// Stand-in for PRDownloader (com.downloader): written from the app's calls.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One download: fetches url with HttpURLConnection and writes it to dirPath/fileName, creating the
 * folder. Progress is reported at most once per percent (every 256 KB when the size is unknown).
 * With the database enabled a partial file left by a broken download is resumed with a Range
 * request. The download counts as finished when its completion reaches the main thread, so a
 * cancel made there before it still cancels. A pause listener is accepted, but this stand-in has no
 * pause, so it is never called.
 */
public class DownloadRequest implements Runnable {

    private static final int TIMEOUT_MS = 20000;
    private static final long UNKNOWN_SIZE_STEP = 256 * 1024;

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;
    int downloadId;
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /**
     * Starts the download in the background and returns its id, the one PRDownloader.cancel takes.
     */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        return PRDownloader.start(this);
    }

    void cancel() {
        cancelled = true;
        HttpURLConnection current = connection;
        if (current != null) {
            // Breaks a blocking read so the download thread notices at once
            current.disconnect();
        }
    }

    @Override
    public void run() {
        File file = new File(dirPath, fileName);
        HttpURLConnection current = null;
        try {
            if (cancelled) {
                finishCancelled(file);
                return;
            }
            mainHandler.post(() -> {
                if (onStartOrResumeListener != null && !cancelled) {
                    onStartOrResumeListener.onStartOrResume();
                }
            });
            long partial = resumable() ? file.length() : 0;
            current = (HttpURLConnection) new URL(url).openConnection();
            connection = current;
            current.setConnectTimeout(TIMEOUT_MS);
            current.setReadTimeout(TIMEOUT_MS);
            if (partial > 0) {
                current.setRequestProperty("Range", "bytes=" + partial + "-");
            }
            int code = current.getResponseCode();
            if (code < 200 || code > 299) {
                finishError(file, new Error(false));
                return;
            }
            boolean resumed = partial > 0 && code == 206;
            long written = resumed ? partial : 0;
            long total = current.getContentLengthLong();
            if (resumed && total >= 0) {
                total += partial;
            }
            File dir = new File(dirPath);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            long reported = -1;
            try (InputStream in = current.getInputStream(); OutputStream out = new FileOutputStream(file, resumed)) {
                byte[] buffer = new byte[8192];
                int count;
                while (!cancelled && (count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    written += count;
                    long step = total > 0 ? written * 100 / total : written / UNKNOWN_SIZE_STEP;
                    if (step != reported) {
                        reported = step;
                        reportProgress(written, total);
                    }
                }
            }
            if (cancelled) {
                finishCancelled(file);
                return;
            }
            if (total >= 0 && written < total) {
                // the connection closed before the whole body came: HttpURLConnection reads that as an end
                throw new IOException("Connection closed after " + written + " of " + total + " bytes");
            }
            mainHandler.post(() -> {
                if (cancelled) {
                    finishCancelled(file);
                    return;
                }
                PRDownloader.finished(downloadId);
                if (onDownloadListener != null) {
                    onDownloadListener.onDownloadComplete();
                }
            });
        } catch (IOException | RuntimeException e) {
            if (cancelled) {
                finishCancelled(file);
            } else {
                finishError(file, new Error(e instanceof IOException));
            }
        } finally {
            if (current != null) {
                current.disconnect();
            }
        }
    }

    private void reportProgress(long written, long total) {
        final Progress progress = new Progress(written, total);
        mainHandler.post(() -> {
            if (onProgressListener != null && !cancelled) {
                onProgressListener.onProgress(progress);
            }
        });
    }

    private void finishCancelled(File file) {
        PRDownloader.finished(downloadId);
        file.delete();
        mainHandler.post(() -> {
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
        });
    }

    private boolean resumable() {
        return PRDownloader.config != null && PRDownloader.config.databaseEnabled;
    }

    // A broken connection keeps the partial file for a resume when the database is enabled
    private void finishError(File file, Error error) {
        PRDownloader.finished(downloadId);
        if (!(error.isConnectionError() && resumable())) {
            file.delete();
        }
        mainHandler.post(() -> {
            if (onDownloadListener != null) {
                onDownloadListener.onError(error);
            }
        });
    }
}
