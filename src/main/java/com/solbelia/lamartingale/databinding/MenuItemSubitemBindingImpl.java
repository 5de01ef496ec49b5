/*
 * Resolves the four views of this layout by id once and hands them to MenuItemSubitemBinding's
 * constructor.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solbelia.lamartingale.R;

public class MenuItemSubitemBindingImpl extends MenuItemSubitemBinding {
    public MenuItemSubitemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.constraint_layout), root.findViewById(R.id.menu_button_eye_view), root.findViewById(R.id.text_view), root.findViewById(R.id.txt_free));
        // Drops the root view's tag after binding; the fields already hold the views.
        root.setTag(null);
    }
}
