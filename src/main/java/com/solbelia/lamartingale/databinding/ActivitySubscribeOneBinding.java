/*
 * Holds a back label and three recycler views of one screen, one for subscriptions and two named
 * for volumes, all set once by the constructor.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// What the data-binding compiler generates for layout/activity_subscribe_one.xml.
public abstract class ActivitySubscribeOneBinding extends ViewDataBinding {
    public final TextView back;
    public final RecyclerView listSubscription;
    public final RecyclerView listVolume1;
    public final RecyclerView listVolume2;

    /**
     * The three RecyclerView parameters are positional, so listSubscription, listVolume1 and
     * listVolume2 rely on call order to land correctly.
     */
    protected ActivitySubscribeOneBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView back, RecyclerView listSubscription, RecyclerView listVolume1, RecyclerView listVolume2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.listSubscription = listSubscription;
        this.listVolume1 = listVolume1;
        this.listVolume2 = listVolume2;
    }
}
