/*
 * Performs no view lookups: it passes the root up with zero tracked fields and clears the root's
 * tag.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityItemSelectBindingImpl extends ActivityItemSelectBinding {
    public ActivityItemSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
    }
}
