/*
 * Inherits every lookup from ActivityHomeBindingImpl unchanged, so its root needs the same
 * fourteen ids and types.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityHomeBindingLandImpl extends ActivityHomeBindingImpl {
    public ActivityHomeBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
