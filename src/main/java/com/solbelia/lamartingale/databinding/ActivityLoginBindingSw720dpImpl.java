/*
 * Inherits ActivityLoginBindingImpl unchanged, so its root must contain the same three ids with
 * matching view types.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityLoginBindingSw720dpImpl extends ActivityLoginBindingImpl {
    public ActivityLoginBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
