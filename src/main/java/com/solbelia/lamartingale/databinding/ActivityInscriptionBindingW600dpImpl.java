/*
 * Behaves the same as ActivityInscriptionBindingImpl, so its root must match those seven id
 * lookups.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityInscriptionBindingW600dpImpl extends ActivityInscriptionBindingImpl {
    public ActivityInscriptionBindingW600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
