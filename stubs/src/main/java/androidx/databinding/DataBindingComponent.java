// Stand-in for the data-binding runtime (androidx.databinding), which no registry serves: the component type bindings receive.
package androidx.databinding;

public interface DataBindingComponent {
}
