/*
 * Finds img_star and tv_subscription under the root and gives them to RowSubscribeBinding.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solbelia.lamartingale.R;

public class RowSubscribeBindingImpl extends RowSubscribeBinding {
    public RowSubscribeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.img_star), root.findViewById(R.id.tv_subscription));
        // Clears any tag left on the root view.
        root.setTag(null);
    }
}
