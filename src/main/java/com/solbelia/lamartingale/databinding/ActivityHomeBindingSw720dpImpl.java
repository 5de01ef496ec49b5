/*
 * Adds no behavior to ActivityHomeBindingImpl, so the root it receives must hold the same ids and
 * types.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityHomeBindingSw720dpImpl extends ActivityHomeBindingImpl {
    public ActivityHomeBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
