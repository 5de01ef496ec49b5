/*
 * Finds the twelve profile views by id under the root and hands them up in the exact order the
 * parent constructor declares.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solbelia.lamartingale.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {
    public ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Each findViewById result is cast to its parameter type, so an id that points at a view
        // of another type throws ClassCastException here.
        super(bindingComponent, root, 0, root.findViewById(R.id.code_apply_view), root.findViewById(R.id.code_apply_view3), root.findViewById(R.id.code_edit), root.findViewById(R.id.code_view), root.findViewById(R.id.email_edit), root.findViewById(R.id.main_layout), root.findViewById(R.id.nom_edit), root.findViewById(R.id.pernom_edit), root.findViewById(R.id.text_view), root.findViewById(R.id.text_view2), root.findViewById(R.id.text_view3), root.findViewById(R.id.text_view31));
        root.setTag(null);
    }
}
