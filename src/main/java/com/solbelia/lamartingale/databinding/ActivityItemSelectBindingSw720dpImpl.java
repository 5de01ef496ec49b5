/*
 * Adds nothing to ActivityItemSelectBindingImpl; since that class looks up no views, no ids are
 * required under the root.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityItemSelectBindingSw720dpImpl extends ActivityItemSelectBindingImpl {
    public ActivityItemSelectBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
