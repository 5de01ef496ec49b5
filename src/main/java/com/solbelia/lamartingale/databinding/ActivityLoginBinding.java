/*
 * Holds the email and password inputs and the main layout of one screen, each final and set once
 * by the constructor.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

// What the data-binding compiler generates for layout/activity_login.xml.
public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final EditText emailEdit;
    public final LinearLayout mainLayout;
    public final EditText passwordEdit;

    /**
     * Both inputs are EditText parameters, so their order here and in the subclass call must
     * agree.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText emailEdit, LinearLayout mainLayout, EditText passwordEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailEdit = emailEdit;
        this.mainLayout = mainLayout;
        this.passwordEdit = passwordEdit;
    }
}
