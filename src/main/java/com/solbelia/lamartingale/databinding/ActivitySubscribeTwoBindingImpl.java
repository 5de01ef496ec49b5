/*
 * Finds the three inputs and the main layout by id under the root, passing them up in the parent's
 * parameter order.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solbelia.lamartingale.R;

public class ActivitySubscribeTwoBindingImpl extends ActivitySubscribeTwoBinding {
    public ActivitySubscribeTwoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.email_edit), root.findViewById(R.id.main_layout), root.findViewById(R.id.message_edit), root.findViewById(R.id.name_edit));
        root.setTag(null);
    }
}
