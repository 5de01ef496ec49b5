/*
 * Finds both buttons, the PDF view and the progress bar by id under the root and passes them up,
 * back button first.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solbelia.lamartingale.R;

public class ActivityPdfBindingImpl extends ActivityPdfBinding {
    public ActivityPdfBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.fab_back), root.findViewById(R.id.fab_edit), root.findViewById(R.id.pdf_view), root.findViewById(R.id.progressbar_id));
        root.setTag(null);
    }
}
