/*
 * Finds the text input, close button and outer layout by id under the root and passes them up with
 * zero tracked fields.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solbelia.lamartingale.R;

public class FragmentPdfNotesBindingImpl extends FragmentPdfNotesBinding {
    public FragmentPdfNotesBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.edit_text), root.findViewById(R.id.fab_close), root.findViewById(R.id.layout_outer));
        root.setTag(null);
    }
}
