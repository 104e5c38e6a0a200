// Stand-in for androidx.databinding (not served on Maven Central): the members the app's binding
// classes call, written from those callers.
package androidx.databinding;

/** Told when a two-way bound attribute changed. */
public interface InverseBindingListener {
    void onChange();
}
