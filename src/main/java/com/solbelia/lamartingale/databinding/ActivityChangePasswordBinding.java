/*
 * Exposes the three password inputs of one screen and a nested binding for its cancel/save
 * toolbar, all fixed at construction.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.databinding.ViewDataBinding;

// What the data-binding compiler generates for layout/activity_change_password.xml.
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
    public final EditText etConfirmPassword;
    public final EditText etNewPassword;
    public final EditText etOldPassword;
    /**
     * This is a binding object rather than a view; the toolbar's widgets are reached through it,
     * not directly from this class.
     */
    public final ToolbarCancelSaveBinding toolbarLayout;

    protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etConfirmPassword, EditText etNewPassword, EditText etOldPassword, ToolbarCancelSaveBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.toolbarLayout = toolbarLayout;
    }
}
