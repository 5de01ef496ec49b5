/*
 * Holds the email input and main layout of one screen, set once through the constructor.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

// What the data-binding compiler generates for layout/activity_forgot.xml.
public abstract class ActivityForgotBinding extends ViewDataBinding {
    public final EditText emailEdit;
    public final LinearLayout mainLayout;

    /**
     * Subclasses pass views they have already found; nothing here checks them for null.
     */
    protected ActivityForgotBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText emailEdit, LinearLayout mainLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailEdit = emailEdit;
        this.mainLayout = mainLayout;
    }
}
