/*
 * Holds the progress bar and web view of one screen, each final and set once by a subclass
 * constructor.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;

// What the data-binding compiler generates for layout/activity_tips.xml.
public abstract class ActivityTipsBinding extends ViewDataBinding {
    public final ProgressBar progressbarId;
    public final WebView webview;

    /**
     * Has the same shape as the about binding but is a separate type, so the two are not
     * interchangeable.
     */
    protected ActivityTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressbarId, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressbarId = progressbarId;
        this.webview = webview;
    }
}
