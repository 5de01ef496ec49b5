/*
 * Holds twelve views of one screen: four linear layouts, four text inputs and four text views,
 * each final and set once by the constructor.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

// What the data-binding compiler generates for layout/activity_profile.xml.
public abstract class ActivityProfileBinding extends ViewDataBinding {
    public final LinearLayout codeApplyView;
    public final LinearLayout codeApplyView3;
    public final EditText codeEdit;
    public final LinearLayout codeView;
    public final EditText emailEdit;
    public final LinearLayout mainLayout;
    public final EditText nomEdit;
    public final EditText pernomEdit;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    /**
     * textView31 is a separate view, not an index; it follows textView3 in both declaration and
     * constructor order.
     */
    public final TextView textView31;

    /**
     * Twelve positional parameters drawn from only three types, so swapping two of the same type
     * compiles silently and puts a view in the wrong field; keep this order in step with the
     * subclass call.
     */
    protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout codeApplyView, LinearLayout codeApplyView3, EditText codeEdit, LinearLayout codeView, EditText emailEdit, LinearLayout mainLayout, EditText nomEdit, EditText pernomEdit, TextView textView, TextView textView2, TextView textView3, TextView textView31) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeApplyView = codeApplyView;
        this.codeApplyView3 = codeApplyView3;
        this.codeEdit = codeEdit;
        this.codeView = codeView;
        this.emailEdit = emailEdit;
        this.mainLayout = mainLayout;
        this.nomEdit = nomEdit;
        this.pernomEdit = pernomEdit;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView31 = textView31;
    }
}
