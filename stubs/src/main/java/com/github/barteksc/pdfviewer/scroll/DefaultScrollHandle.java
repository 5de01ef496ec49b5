// Stand-in for the scroll handle of com.github.barteksc:android-pdf-viewer: accepted and ignored,
// as the stand-in PDFView does not scroll pages.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {

    public DefaultScrollHandle(Context context) {
    }
}
