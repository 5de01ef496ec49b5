/*
 * Keeps the two views of one inflated layout, a plain View and a TextView, as final fields.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

// What the data-binding compiler generates for layout/row_tools.xml.
public abstract class RowToolsBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so callers get only generic View methods without a cast.
     */
    public final View line1;
    public final TextView text1;

    protected RowToolsBinding(Object _bindingComponent, View _root, int _localFieldCount, View line1, TextView text1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line1 = line1;
        this.text1 = text1;
    }
}
