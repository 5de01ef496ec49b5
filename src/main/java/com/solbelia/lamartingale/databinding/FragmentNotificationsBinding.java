/*
 * Holds two text views, back and empty, and a recycler view for one fragment layout, all set once
 * by the constructor.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// What the data-binding compiler generates for layout/fragment_notifications.xml.
public abstract class FragmentNotificationsBinding extends ViewDataBinding {
    public final TextView back;
    public final TextView empty;
    public final RecyclerView listNotifications;

    /**
     * The two TextView parameters are positional, so back and empty depend on argument order.
     */
    protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView back, TextView empty, RecyclerView listNotifications) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.empty = empty;
        this.listNotifications = listNotifications;
    }
}
