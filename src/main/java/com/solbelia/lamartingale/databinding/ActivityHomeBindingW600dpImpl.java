/*
 * Takes the same constructor path as ActivityHomeBindingImpl, so ids and view types must match its
 * lookups.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityHomeBindingW600dpImpl extends ActivityHomeBindingImpl {
    public ActivityHomeBindingW600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
