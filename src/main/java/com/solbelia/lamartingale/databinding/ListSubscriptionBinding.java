/*
 * Holds typed references to three views of one inflated layout, set once in the constructor so
 * callers skip repeated findViewById lookups.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

// What the data-binding compiler generates for layout/list_subscription.xml.
public abstract class ListSubscriptionBinding extends ViewDataBinding {
    public final ImageView imgAvailablity;
    public final TextView tvAvailablity;
    public final TextView tvDesc;

    /**
     * Parameters follow ListSubscriptionBindingImpl's argument order; tvAvailablity and tvDesc are
     * both TextViews, so swapping them would still compile.
     */
    protected ListSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgAvailablity, TextView tvAvailablity, TextView tvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvailablity = imgAvailablity;
        this.tvAvailablity = tvAvailablity;
        this.tvDesc = tvDesc;
    }
}
