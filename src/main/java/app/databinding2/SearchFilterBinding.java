/*
 * Declares the binding for a search filter layout with two dropdown inputs, for field and grade,
 * and a search text input. The constructor also takes the three wrapping TextInputLayout views but
 * keeps only the inner inputs as fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchFilterBinding extends ViewDataBinding {
    /**
     * The field and grade inputs are the ones the implementation passes to bindReadOnly on its
     * first pass.
     */
    public final MaterialAutoCompleteTextView inputField;
    public final MaterialAutoCompleteTextView inputGrade;
    public final TextInputEditText inputSearch;

    public SearchFilterBinding(Object bindingComponent, View view, int localFieldCount,
            MaterialAutoCompleteTextView inputField, TextInputLayout inputFieldLayout,
            MaterialAutoCompleteTextView inputGrade, TextInputLayout inputGradeLayout,
            TextInputEditText inputSearch, TextInputLayout inputSearchLayout) {
        super(bindingComponent, view, localFieldCount);
        this.inputField = inputField;
        this.inputGrade = inputGrade;
        this.inputSearch = inputSearch;
    }
}
