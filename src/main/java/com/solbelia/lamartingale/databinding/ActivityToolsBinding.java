/*
 * Holds a progress bar and a recycler view of one screen, fixed once through the constructor.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// What the data-binding compiler generates for layout/activity_tools.xml.
public abstract class ActivityToolsBinding extends ViewDataBinding {
    public final ProgressBar progressbarId;
    public final RecyclerView recyclerView;

    /**
     * Takes the views as a subclass found them; nulls are stored unchecked.
     */
    protected ActivityToolsBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressbarId, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressbarId = progressbarId;
        this.recyclerView = recyclerView;
    }
}
