/*
 * Holds two TextViews of one inflated layout as final fields, set once by the constructor.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

// What the data-binding compiler generates for layout/toolbar_cancel_save.xml.
public abstract class ToolbarCancelSaveBinding extends ViewDataBinding {
    public final TextView tvCancel;
    public final TextView tvSave;

    /**
     * Both parameters are TextViews, so only the argument order in ToolbarCancelSaveBindingImpl
     * keeps tvCancel and tvSave apart.
     */
    protected ToolbarCancelSaveBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
    }
}
