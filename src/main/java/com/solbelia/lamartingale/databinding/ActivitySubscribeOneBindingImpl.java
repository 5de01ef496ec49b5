/*
 * Finds the back label and the three lists by id under the root and passes them up; a missing id
 * leaves that field null.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solbelia.lamartingale.R;

public class ActivitySubscribeOneBindingImpl extends ActivitySubscribeOneBinding {
    public ActivitySubscribeOneBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.back), root.findViewById(R.id.list_subscription), root.findViewById(R.id.list_volume1), root.findViewById(R.id.list_volume2));
        root.setTag(null);
    }
}
