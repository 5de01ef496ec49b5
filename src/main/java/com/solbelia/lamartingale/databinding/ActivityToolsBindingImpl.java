/*
 * Resolves the progress bar and recycler view by id under the root and hands them to the parent
 * constructor.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solbelia.lamartingale.R;

public class ActivityToolsBindingImpl extends ActivityToolsBinding {
    public ActivityToolsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.progressbar_id), root.findViewById(R.id.recycler_view));
        root.setTag(null);
    }
}
