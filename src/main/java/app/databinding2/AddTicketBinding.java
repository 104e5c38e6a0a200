/*
 * Abstract data-binding class for a ticket form. It holds the inflated form's views: a save
 * button, a category dropdown with its layout, and subject and message inputs, each wrapped in a
 * layout. It also holds the view model those views bind to, and a concrete subclass supplies
 * setViewModel and the binding logic.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.belvivia.clive.viewmodel.AddTicketViewModel;
import ir.belvivia.clive.widget.AppTextInputLayout;

public abstract class AddTicketBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final MaterialAutoCompleteTextView categoryDropdown;

    @NonNull
    public final TextInputLayout categoryLayout;

    @NonNull
    public final TextInputEditText subjectInput;

    @NonNull
    public final AppTextInputLayout subjectLayout;

    @NonNull
    public final TextInputEditText messageInput;

    @NonNull
    public final AppTextInputLayout messageLayout;

    /**
     * Plain field with no change tracking in this class, so assigning it directly marks nothing
     * dirty and schedules no rebind.
     */
    public AddTicketViewModel viewModel;

    /**
     * Parameter names differ from field names: categoryInputLayout fills categoryLayout, subject
     * fills subjectLayout and message fills messageLayout, so keep that pairing when adding views.
     */
    public AddTicketBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton saveButton, MaterialAutoCompleteTextView categoryDropdown, TextInputLayout categoryInputLayout, TextInputEditText subjectInput, AppTextInputLayout subject, TextInputEditText messageInput, AppTextInputLayout message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.categoryDropdown = categoryDropdown;
        this.categoryLayout = categoryInputLayout;
        this.subjectInput = subjectInput;
        this.subjectLayout = subject;
        this.messageInput = messageInput;
        this.messageLayout = message;
    }

    public abstract void setViewModel(@Nullable AddTicketViewModel viewModel);
}
