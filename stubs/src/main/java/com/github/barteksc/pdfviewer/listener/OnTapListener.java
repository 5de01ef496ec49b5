// Stand-in for the listener of com.github.barteksc:android-pdf-viewer (its pdfium renderer cannot run here).
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {
    boolean onTap(MotionEvent e);
}
