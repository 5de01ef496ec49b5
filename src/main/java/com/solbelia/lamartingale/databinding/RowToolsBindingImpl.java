/*
 * Finds line1 and text1 under the root and passes them to RowToolsBinding.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solbelia.lamartingale.R;

public class RowToolsBindingImpl extends RowToolsBinding {
    public RowToolsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An id absent from the layout yields a null field.
        super(bindingComponent, root, 0, root.findViewById(R.id.line1), root.findViewById(R.id.text1));
        root.setTag(null);
    }
}
