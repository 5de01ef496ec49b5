/*
 * Takes the same path as ActivityItemSelectBindingImpl: no lookups, zero tracked fields, root tag
 * cleared.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityItemSelectBindingW600dpImpl extends ActivityItemSelectBindingImpl {
    public ActivityItemSelectBindingW600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
