/*
 * Runs only the lookups of ActivityInscriptionBindingImpl, so the root passed in needs the same
 * seven ids and view types.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityInscriptionBindingSw720dpImpl extends ActivityInscriptionBindingImpl {
    public ActivityInscriptionBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
