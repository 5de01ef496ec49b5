/*
 * Finds img_availablity, tv_availablity and tv_desc under the root once and passes them to
 * ListSubscriptionBinding.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solbelia.lamartingale.R;

public class ListSubscriptionBindingImpl extends ListSubscriptionBinding {
    public ListSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // findViewById returns null for an id missing from this layout, leaving that field null.
        super(bindingComponent, root, 0, root.findViewById(R.id.img_availablity), root.findViewById(R.id.tv_availablity), root.findViewById(R.id.tv_desc));
        root.setTag(null);
    }
}
