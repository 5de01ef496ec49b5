// Stand-in for PDFView of com.github.barteksc:android-pdf-viewer, whose pdfium native renderer cannot
// run here: load() really opens the document with PDFBox off the main thread, keeps its page count and
// reports failures to onError / onPageError on the main thread; taps go to the OnTapListener. No drawing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final GestureDetector gestureDetector;
    private OnTapListener onTapListener;
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return onTapListener != null && onTapListener.onTap(e);
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(() -> PDDocument.load(file));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(() -> PDDocument.load(stream));
    }

    public int getPageCount() {
        return pageCount;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only single taps are recognised here; the library's view also drags, zooms and flings
        // pages.
        return gestureDetector.onTouchEvent(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    interface DocumentSource {
        PDDocument open() throws IOException;
    }

    public class Configurator {

        private final DocumentSource source;
        private OnTapListener onTap;
        private OnErrorListener onError;
        private OnPageErrorListener onPageError;

        Configurator(DocumentSource source) {
            this.source = source;
        }

        public Configurator onTap(OnTapListener onTap) {
            this.onTap = onTap;
            return this;
        }

        public Configurator onError(OnErrorListener onError) {
            this.onError = onError;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener onPageError) {
            this.onPageError = onPageError;
            return this;
        }

        /**
         * This option and the next four ignore their argument in this stub, while the library
         * applies them to paging and scrolling.
         */
        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            return this;
        }

        public Configurator pageFling(boolean pageFling) {
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            return this;
        }

        public void load() {
            onTapListener = onTap;
            pageCount = 0;
            new Thread(() -> {
                try (PDDocument document = source.open()) {
                    int count = document.getNumberOfPages();
                    for (int i = 0; i < count; i++) {
                        try {
                            // Pages are only checked here by opening their content stream, where
                            // the library renders each one.
                            document.getPage(i).getContents().close();
                        } catch (IOException | RuntimeException e) {
                            int page = i;
                            mainHandler.post(() -> pageError(page, e));
                        }
                    }
                    mainHandler.post(() -> pageCount = count);
                } catch (Exception e) {
                    mainHandler.post(() -> error(e));
                }
            }).start();
        }

        private void error(Throwable t) {
            if (onError != null) {
                onError.onError(t);
            } else {
                Log.e("PDFView", "load pdf error", t);
            }
        }

        private void pageError(int page, Throwable t) {
            if (onPageError != null) {
                onPageError.onPageError(page, t);
            } else {
                Log.e("PDFView", "Cannot open page " + page, t);
            }
        }
    }
}
