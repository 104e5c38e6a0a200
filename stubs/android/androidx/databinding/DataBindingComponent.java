// Stand-in for androidx.databinding (not served on Maven Central): the members the app's binding
// classes call, written from those callers.
package androidx.databinding;

/** Holds the binding adapters of a layout; the app declares none, so it is only passed along. */
public interface DataBindingComponent {
}
