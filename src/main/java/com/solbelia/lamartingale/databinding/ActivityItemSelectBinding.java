/*
 * Wraps a root with no named child views; only what the base ViewDataBinding provides is
 * available.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

// What the data-binding compiler generates for layout/activity_item_select.xml.
public abstract class ActivityItemSelectBinding extends ViewDataBinding {

    protected ActivityItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
