/*
 * Binds the PDF view and progress bar of PdfViewActivity from its layout into the activity's
 * fields, failing with an error that names the field if either id is missing. Unbind clears both
 * fields. It throws if called a second time, since it nulls its own reference to the activity
 * first.
 */
package com.welnoza.module.videoplay;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.welnoza.R;

public class PdfViewActivity_ViewBinding implements Unbinder {
    private PdfViewActivity target;

    public PdfViewActivity_ViewBinding(PdfViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PdfViewActivity_ViewBinding(PdfViewActivity target, View source) {
        this.target = target;

        target.pdfViewPDFViewActiivty = Utils.findRequiredViewAsType(source, R.id.pdfView_PDFViewActiivty, "field 'pdfViewPDFViewActiivty'", PDFView.class);
        target.pBarPDFViewActivity = Utils.findRequiredViewAsType(source, R.id.pBar_PDFViewActivity, "field 'pBarPDFViewActivity'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PdfViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdfViewPDFViewActiivty = null;
        target.pBarPDFViewActivity = null;
    }
}
