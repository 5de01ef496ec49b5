/*
 * Resolves the three password fields by id and builds the toolbar's nested binding before handing
 * all four up.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solbelia.lamartingale.R;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {
    public ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The toolbar binding shares this binding component and takes the toolbar_layout view as
        // its root.
        super(bindingComponent, root, 0, root.findViewById(R.id.et_confirm_password), root.findViewById(R.id.et_new_password), root.findViewById(R.id.et_old_password), new ToolbarCancelSaveBindingImpl(bindingComponent, root.findViewById(R.id.toolbar_layout)));
        root.setTag(null);
    }
}
