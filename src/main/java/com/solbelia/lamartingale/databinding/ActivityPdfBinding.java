/*
 * Holds two floating action buttons, a PDFView from the barteksc pdfviewer library and a progress
 * bar for one screen, set once through the constructor.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

// What the data-binding compiler generates for layout/activity_pdf.xml.
public abstract class ActivityPdfBinding extends ViewDataBinding {
    public final FloatingActionButton fabBack;
    public final FloatingActionButton fabEdit;
    public final PDFView pdfView;
    public final ProgressBar progressbarId;

    /**
     * The two buttons share a type, so fabBack and fabEdit depend on argument order to end up in
     * the right fields.
     */
    protected ActivityPdfBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fabBack, FloatingActionButton fabEdit, PDFView pdfView, ProgressBar progressbarId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabBack = fabBack;
        this.fabEdit = fabEdit;
        this.pdfView = pdfView;
        this.progressbarId = progressbarId;
    }
}
