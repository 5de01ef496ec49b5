/*
 * Wraps a root with no named child views, exposing only what the base ViewDataBinding offers.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

// What the data-binding compiler generates for layout/activity_splash.xml.
public abstract class ActivitySplashBinding extends ViewDataBinding {

    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
