/*
 * Gives typed access to a close text view and an image view of one screen, set once through the
 * constructor by a subclass.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

// What the data-binding compiler generates for layout/activity_advertisemnt.xml.
public abstract class ActivityAdvertisemntBinding extends ViewDataBinding {
    public final TextView close;
    public final ImageView ivAdvertisement;

    /**
     * Stores whatever views it receives, null included, without checking them.
     */
    protected ActivityAdvertisemntBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView close, ImageView ivAdvertisement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.ivAdvertisement = ivAdvertisement;
    }
}
