/*
 * Looks up three views under the root once and hands them to the ListSubscription2Binding
 * constructor.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solbelia.lamartingale.R;

public class ListSubscription2BindingImpl extends ListSubscription2Binding {
    public ListSubscription2BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.img_star), root.findViewById(R.id.tv_desc), root.findViewById(R.id.tv_subscription));
        // Clears the root's tag; the views are already held in fields.
        root.setTag(null);
    }
}
