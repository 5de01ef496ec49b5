/*
 * Adds nothing to ActivityProfileBindingImpl, so the root must hold the same twelve ids with
 * matching types.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityProfileBindingSw720dpImpl extends ActivityProfileBindingImpl {
    public ActivityProfileBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
