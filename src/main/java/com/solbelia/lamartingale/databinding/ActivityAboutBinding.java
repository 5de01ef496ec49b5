/*
 * Bundles the progress bar and web view of one screen into final fields, so callers reach them
 * without doing their own lookups.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;

// What the data-binding compiler generates for layout/activity_about.xml.
public abstract class ActivityAboutBinding extends ViewDataBinding {
    public final ProgressBar progressbarId;
    public final WebView webview;

    /**
     * Takes views that a subclass has already found; a null argument is stored as is.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressbarId, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressbarId = progressbarId;
        this.webview = webview;
    }
}
