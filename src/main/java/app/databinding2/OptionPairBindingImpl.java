/*
 * Binding for the option-pair merge layout, which has no variables and no binding expressions. The
 * constructor maps the three views from the root views and tags them. executeBindings only clears
 * the pending flag, so binding changes no view.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public class OptionPairBindingImpl extends OptionPairBinding {
    public long dirtyFlags = -1L;

    /**
     * Takes an array of root views because a merge layout can have several top-level views; the
     * three bound views are collected across all of them.
     */
    public OptionPairBindingImpl(DataBindingComponent bindingComponent, View[] array) {
        this(bindingComponent, array, ViewDataBinding.mapBindings(bindingComponent, array, 3, null));
    }

    // Receives the views mapped from the merged layout before the super constructor runs.
    private OptionPairBindingImpl(DataBindingComponent bindingComponent, View[] array, Object[] bindings) {
        // array[0] serves as the binding's root view; slot 1 goes to primaryText and slot 0 to
        // secondaryText.
        super(bindingComponent, array[0], 0, (MaterialTextView) bindings[1], (MaterialTextView) bindings[0], (View) bindings[2]);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.divider.setTag(null);
        // Tags every root view in the array with this binding so it can be found again from any of
        // them.
        setRootTag(array);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object key, int i3) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object key) {
        return true;
    }
}
