/*
 * Exposes a single linear layout, codes, from one screen, set once by a subclass constructor.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

// What the data-binding compiler generates for layout/activity_code.xml.
public abstract class ActivityCodeBinding extends ViewDataBinding {
    /**
     * Final, so the reference never changes after construction, though the layout's children can.
     */
    public final LinearLayout codes;

    protected ActivityCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout codes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codes = codes;
    }
}
