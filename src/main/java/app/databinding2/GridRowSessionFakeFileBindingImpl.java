/*
 * Concrete binding for the fake-file grid row. It maps only the root ConstraintLayout, tags the
 * root view with itself and runs one empty bind pass, because the layout has no variables or
 * observables.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class GridRowSessionFakeFileBindingImpl extends GridRowSessionFakeFileBinding  {


    /**
     * The constructor overwrites the -1 with bit 0, the initial-bind marker, and executeBindings
     * resets it to 0.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    public GridRowSessionFakeFileBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 makes mapBindings return a one-slot array whose slot 0 is the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null));
    }

    private GridRowSessionFakeFileBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0b1L;
        }
        requestRebind();
    }



    @Override
    public void executeBindings() {
        // There is nothing to apply, so a pass only clears the flag, and hasPendingBindings then
        // reports false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
