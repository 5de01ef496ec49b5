/*
 * Finds all fourteen home-screen views by id under the root and hands them to the parent
 * constructor in its declared order.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solbelia.lamartingale.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {
    public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Arguments are evaluated left to right, so every lookup is done before the base
        // constructor runs; a missing id leaves that field null.
        super(bindingComponent, root, 0, root.findViewById(R.id.list_volume1), root.findViewById(R.id.menu), root.findViewById(R.id.menu_panel), root.findViewById(R.id.list_volume2), root.findViewById(R.id.menu_about), root.findViewById(R.id.menu_code), root.findViewById(R.id.menu_contact), root.findViewById(R.id.menu_login), root.findViewById(R.id.menu_notifications), root.findViewById(R.id.menu_offers), root.findViewById(R.id.menu_tips), root.findViewById(R.id.menu_tools), root.findViewById(R.id.progress), root.findViewById(R.id.unread_count));
        root.setTag(null);
    }
}
