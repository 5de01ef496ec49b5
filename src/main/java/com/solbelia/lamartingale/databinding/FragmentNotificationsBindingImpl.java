/*
 * Finds the back and empty labels and the recycler view by id under the root, then clears the
 * root's tag.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solbelia.lamartingale.R;

public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding {
    public FragmentNotificationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.back), root.findViewById(R.id.empty), root.findViewById(R.id.list_notifications));
        root.setTag(null);
    }
}
