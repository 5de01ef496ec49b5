// Stand-in for the data-binding runtime (androidx.databinding), which no registry serves: the base class of every generated binding.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public void executePendingBindings() {
    }
}
