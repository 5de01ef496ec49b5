/*
 * Finds the about screen's two views by id under the root and stores them through the parent
 * constructor.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solbelia.lamartingale.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {
    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.progressbar_id), root.findViewById(R.id.webview));
        // Clears the root's plain tag once the fields are set.
        root.setTag(null);
    }
}
