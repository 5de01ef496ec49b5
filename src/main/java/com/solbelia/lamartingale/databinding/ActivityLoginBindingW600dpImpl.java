/*
 * Adds no behavior to ActivityLoginBindingImpl, so lookups for the same three ids run against its
 * root.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityLoginBindingW600dpImpl extends ActivityLoginBindingImpl {
    public ActivityLoginBindingW600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
