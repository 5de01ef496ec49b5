/*
 * Finds layout_main, txt_date, txt_description, txt_title and view_new under the root and passes
 * them to RowNotificationBinding in that order.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solbelia.lamartingale.R;

public class RowNotificationBindingImpl extends RowNotificationBinding {
    public RowNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.layout_main), root.findViewById(R.id.txt_date), root.findViewById(R.id.txt_description), root.findViewById(R.id.txt_title), root.findViewById(R.id.view_new));
        // Clears the root's tag once the views are stored.
        root.setTag(null);
    }
}
