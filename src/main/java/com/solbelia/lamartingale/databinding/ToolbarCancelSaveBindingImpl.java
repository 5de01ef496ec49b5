/*
 * Finds the tvCancel and tvSave ids under the root and hands them to ToolbarCancelSaveBinding.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solbelia.lamartingale.R;

public class ToolbarCancelSaveBindingImpl extends ToolbarCancelSaveBinding {
    public ToolbarCancelSaveBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.tvCancel), root.findViewById(R.id.tvSave));
        // Clears the root's tag after the lookups.
        root.setTag(null);
    }
}
