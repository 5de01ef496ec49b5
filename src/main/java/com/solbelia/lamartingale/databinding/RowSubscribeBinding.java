/*
 * Holds the two views of one inflated layout, an ImageView and a TextView, as final fields set in
 * the constructor.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

// What the data-binding compiler generates for layout/row_subscribe.xml.
public abstract class RowSubscribeBinding extends ViewDataBinding {
    public final ImageView imgStar;
    public final TextView tvSubscription;

    /**
     * The two parameters have distinct types, so a swapped argument in the Impl fails to compile.
     */
    protected RowSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgStar, TextView tvSubscription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgStar = imgStar;
        this.tvSubscription = tvSubscription;
    }
}
