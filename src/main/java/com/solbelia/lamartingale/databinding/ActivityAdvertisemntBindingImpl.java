/*
 * Looks up the close view and the advertisement image by id under the root and passes them up.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solbelia.lamartingale.R;

public class ActivityAdvertisemntBindingImpl extends ActivityAdvertisemntBinding {
    public ActivityAdvertisemntBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Zero means the base class tracks no observable fields.
        super(bindingComponent, root, 0, root.findViewById(R.id.close), root.findViewById(R.id.iv_advertisement));
        root.setTag(null);
    }
}
