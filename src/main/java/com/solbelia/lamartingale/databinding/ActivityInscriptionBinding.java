/*
 * Holds seven views of one form: five text inputs (codeEdit, emailEdit, nomEdit, passwordEdit,
 * pernomEdit) and two linear layouts, codeView and mainLayout. All are final and set once by the
 * constructor.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

// What the data-binding compiler generates for layout/activity_inscription.xml.
public abstract class ActivityInscriptionBinding extends ViewDataBinding {
    public final EditText codeEdit;
    public final LinearLayout codeView;
    public final EditText emailEdit;
    public final LinearLayout mainLayout;
    public final EditText nomEdit;
    public final EditText passwordEdit;
    public final EditText pernomEdit;

    /**
     * Five parameters share the EditText type, so a caller that swaps two of them still compiles
     * but wires the wrong input.
     */
    protected ActivityInscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText codeEdit, LinearLayout codeView, EditText emailEdit, LinearLayout mainLayout, EditText nomEdit, EditText passwordEdit, EditText pernomEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeEdit = codeEdit;
        this.codeView = codeView;
        this.emailEdit = emailEdit;
        this.mainLayout = mainLayout;
        this.nomEdit = nomEdit;
        this.passwordEdit = passwordEdit;
        this.pernomEdit = pernomEdit;
    }
}
