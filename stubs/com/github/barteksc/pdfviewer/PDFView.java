// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): written from the app's calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Renders no pages: load() reads the document's bytes in the background and then shows a line
 * saying the document is loaded, or that it could not be read.
 */
public class PDFView extends RelativeLayout {

    private final TextView message;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(message, params);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    /**
     * The display options are accepted and have no effect, since nothing is drawn.
     */
    public class Configurator {

        private final InputStream stream;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator pages(int... pageNumbers) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            return this;
        }

        // The stream may come from the network, so it is read off the main thread
        public void load() {
            if (stream == null) {
                message.setText("The document could not be loaded");
                return;
            }
            message.setText("Loading document…");
            new Thread(() -> {
                String text;
                try (InputStream in = stream) {
                    long size = 0;
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        size += count;
                    }
                    text = "Document loaded (" + size + " bytes, page count unknown)";
                } catch (IOException e) {
                    text = "The document could not be loaded";
                }
                final String result = text;
                mainHandler.post(() -> message.setText(result));
            }, "PDFView-load").start();
        }
    }
}
