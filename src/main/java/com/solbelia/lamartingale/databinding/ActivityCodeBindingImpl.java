/*
 * Finds the codes layout by id under the root; the field is null if no such view exists there.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solbelia.lamartingale.R;

public class ActivityCodeBindingImpl extends ActivityCodeBinding {
    public ActivityCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.codes));
        root.setTag(null);
    }
}
