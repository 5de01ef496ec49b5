/*
 * Keeps four final view references from one inflated layout, one of them of the app's
 * MenuButtonEyeView type, so callers reach them as fields.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.solbelia.lamartingale.views.MenuButtonEyeView;

// What the data-binding compiler generates for layout/menu_item_subitem.xml.
public abstract class MenuItemSubitemBinding extends ViewDataBinding {
    public final LinearLayout constraintLayout;
    public final MenuButtonEyeView menuButtonEyeView;
    public final TextView textView;
    public final TextView txtFree;

    /**
     * Parameter order matches MenuItemSubitemBindingImpl's lookups; textView and txtFree share a
     * type, so swapping them would still compile.
     */
    protected MenuItemSubitemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout constraintLayout, MenuButtonEyeView menuButtonEyeView, TextView textView, TextView txtFree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.menuButtonEyeView = menuButtonEyeView;
        this.textView = textView;
        this.txtFree = txtFree;
    }
}
