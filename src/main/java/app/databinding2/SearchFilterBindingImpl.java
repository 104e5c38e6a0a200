/*
 * Binds the search filter layout, which has no variables, so the only work is a pass flagged in
 * the constructor that hands both dropdown inputs to CoroutineUtils.bindReadOnly with true. Views
 * without binding expressions are located by id through viewsWithIds, and tagged views take the
 * remaining slots.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.cllive.android.R;
import common.utils.CoroutineUtils;

public class SearchFilterBindingImpl extends SearchFilterBinding {
    /**
     * Maps view ids to slots 3 to 6 of the seven-slot array; slots 0 to 2 hold the root and the
     * two dropdowns, found by tag.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(R.id.input_search_layout, 3);
        viewsWithIds.put(R.id.input_search, 4);
        viewsWithIds.put(R.id.input_field_layout, 5);
        viewsWithIds.put(R.id.input_grade_layout, 6);
    }

    public SearchFilterBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, viewsWithIds));
    }

    private SearchFilterBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The layouts at slots 5, 6 and 3 go to the base constructor alongside their inputs at 1,
        // 2 and 4.
        super(component, view, 0, (MaterialAutoCompleteTextView) bindings[1], (TextInputLayout) bindings[5],
                (MaterialAutoCompleteTextView) bindings[2], (TextInputLayout) bindings[6],
                (TextInputEditText) bindings[4], (TextInputLayout) bindings[3]);
        inputField.setTag(null);
        inputGrade.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0 is the only flag used, and it is set here for the first pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs on the pass that the constructor flags.
        if ((dirtyFlags & 1L) != 0L) {
            CoroutineUtils.bindReadOnly(inputField, true);
            CoroutineUtils.bindReadOnly(inputGrade, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
