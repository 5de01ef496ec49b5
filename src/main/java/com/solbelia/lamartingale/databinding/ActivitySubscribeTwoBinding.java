/*
 * Holds the email, message and name inputs and the main layout of one form, each final and fixed
 * at construction.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

// What the data-binding compiler generates for layout/activity_subscribe_two.xml.
public abstract class ActivitySubscribeTwoBinding extends ViewDataBinding {
    public final EditText emailEdit;
    public final LinearLayout mainLayout;
    public final EditText messageEdit;
    public final EditText nameEdit;

    /**
     * Three EditText parameters are passed in a row, so their order must match the subclass call
     * or the inputs end up swapped.
     */
    protected ActivitySubscribeTwoBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText emailEdit, LinearLayout mainLayout, EditText messageEdit, EditText nameEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailEdit = emailEdit;
        this.mainLayout = mainLayout;
        this.messageEdit = messageEdit;
        this.nameEdit = nameEdit;
    }
}
