/*
 * Runs exactly the lookups of ActivityForgotBindingImpl, so any root given must carry the same ids
 * and types.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityForgotBindingW600dpImpl extends ActivityForgotBindingImpl {
    public ActivityForgotBindingW600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
