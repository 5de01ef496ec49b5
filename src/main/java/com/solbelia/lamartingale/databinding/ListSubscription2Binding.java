/*
 * Holds a star image and two text views, description and subscription, for one layout, all set
 * once by the constructor.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

// What the data-binding compiler generates for layout/list_subscription2.xml.
public abstract class ListSubscription2Binding extends ViewDataBinding {
    public final ImageView imgStar;
    public final TextView tvDesc;
    public final TextView tvSubscription;

    /**
     * tvDesc and tvSubscription share a type, so only argument order keeps them apart.
     */
    protected ListSubscription2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgStar, TextView tvDesc, TextView tvSubscription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgStar = imgStar;
        this.tvDesc = tvDesc;
        this.tvSubscription = tvSubscription;
    }
}
