/*
 * Behaves exactly like ActivityProfileBindingImpl, so all twelve lookups run unchanged against its
 * root.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityProfileBindingW600dpImpl extends ActivityProfileBindingImpl {
    public ActivityProfileBindingW600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
