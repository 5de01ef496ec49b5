/*
 * Holds a text input, a close floating action button and an outer linear layout of one fragment
 * layout, each set by the constructor.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

// What the data-binding compiler generates for layout/fragment_pdf_notes.xml.
public abstract class FragmentPdfNotesBinding extends ViewDataBinding {
    public final EditText editText;
    public final FloatingActionButton fabClose;
    public final LinearLayout layoutOuter;

    /**
     * Each parameter has a distinct type, so a lookup passed in the wrong slot fails with
     * ClassCastException at runtime instead of binding the wrong view.
     */
    protected FragmentPdfNotesBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, FloatingActionButton fabClose, LinearLayout layoutOuter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.fabClose = fabClose;
        this.layoutOuter = layoutOuter;
    }
}
