/*
 * Holds five final view references for one inflated layout: a LinearLayout, three text views and a
 * plain View.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

// What the data-binding compiler generates for layout/row_notification.xml.
public abstract class RowNotificationBinding extends ViewDataBinding {
    public final LinearLayout layoutMain;
    public final TextView txtDate;
    public final TextView txtDescription;
    public final TextView txtTitle;
    /**
     * Plain View, so only generic properties such as visibility or background apply without a
     * cast.
     */
    public final View viewNew;

    /**
     * Argument order is fixed by RowNotificationBindingImpl; the three TextViews are
     * interchangeable to the compiler.
     */
    protected RowNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutMain, TextView txtDate, TextView txtDescription, TextView txtTitle, View viewNew) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutMain = layoutMain;
        this.txtDate = txtDate;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
        this.viewNew = viewNew;
    }
}
