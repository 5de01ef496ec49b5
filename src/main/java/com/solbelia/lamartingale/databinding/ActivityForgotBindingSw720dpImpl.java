/*
 * Adds nothing to ActivityForgotBindingImpl, so its root must hold the same ids and view types.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityForgotBindingSw720dpImpl extends ActivityForgotBindingImpl {
    public ActivityForgotBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
