/*
 * Shows a PDF given by URL. The intent supplies the URL and a title, and the title goes into a
 * toolbar whose back button closes the screen. An AsyncTask downloads the file off the main
 * thread, showing the progress bar before the request and hiding it afterwards. A successful
 * response stream goes to the PDF view, and any failure ends in a short toast instead.
 */
package com.welnoza.module.videoplay;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.welnoza.R;
import com.welnoza.module.BaseActivity;
import com.welnoza.toolbar.ToolbarOne;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PdfViewActivity extends BaseActivity {
    @BindView(R.id.pdfView_PDFViewActiivty)
    PDFView pdfViewPDFViewActiivty;
    @BindView(R.id.pBar_PDFViewActivity)
    ProgressBar pBarPDFViewActivity;
    private String mPDFUrl = "";
    private String mPDFName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        // Binding must come after setContentView, because the required views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        getIntentData();

        initialize();
    }

    /**
     * When extras exist but a key is absent, getStringExtra gives null; the fields keep "" only
     * when there are no extras at all.
     */
    private void getIntentData() {
        if (getIntent().getExtras() != null) {
            mPDFUrl = getIntent().getStringExtra("PDF_URL");
            mPDFName = getIntent().getStringExtra("PDF_TITLE");
        }
    }

    private void initialize() {
        new ToolbarOne(PdfViewActivity.this, mPDFName, R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });


        // Both a null and an empty URL make new URL throw, which doInBackground catches, so the
        // user then sees the failure toast.
        new RetrivePDFStream().execute(mPDFUrl);

    }

    class RetrivePDFStream extends AsyncTask<String, Void, InputStream> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pBarPDFViewActivity.setVisibility(View.VISIBLE);
        }

        @Override
        protected InputStream doInBackground(String... strings) {

            InputStream inputStream = null;
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                // Only status 200 yields a stream; any other status, redirects included, leaves it
                // null.
                if (httpURLConnection.getResponseCode() == 200) {
                    inputStream = new BufferedInputStream(httpURLConnection.getInputStream());

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return inputStream;

        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            pBarPDFViewActivity.setVisibility(View.GONE);
            if (inputStream == null) {
                Toast.makeText(PdfViewActivity.this, "Unable to load PDF", Toast.LENGTH_SHORT).show();
                return;
            }
            pdfViewPDFViewActiivty.fromStream(inputStream).load();


        }
    }
}
