/*
 * Declares the views of a sign-up form and the SignUpViewModel they bind to, while
 * SignUpFormBindingImpl supplies the behaviour. Most entries come as a TextInputEditText plus the
 * AppTextInputLayout around it. The constructor receives every view already resolved and keeps
 * each in a final field, so the views never change for the life of the binding. The view model
 * lives in mViewModel, which is set through the abstract setViewModel and read back with
 * getViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import ir.belvivia.clive.viewmodel.SignUpViewModel;
import ir.belvivia.clive.widget.AppTextInputLayout;

public abstract class SignUpFormBinding extends ViewDataBinding {
    
    /**
     * A click here reaches the view model through the impl's listener, which uses callback id 1.
     */
    public final AppCompatImageView closeImage;
    
    /**
     * Shown only while the view model marks a new registration; otherwise the impl hides it.
     */
    public final MaterialButton showLaterButton;
    
    /**
     * A click forwards this button's view id to SignUpViewModel.onButtonClicked.
     */
    public final MaterialButton submitButton;
    
    /**
     * Checked only when the user body's kunkorContestant is Boolean.TRUE.
     */
    public final MaterialCheckBox konkurCheckBox;
    
    /**
     * Free-text entry: each edit is copied into the view model's user body by the impl's address
     * watcher.
     */
    public final com.google.android.material.textfield.TextInputEditText addressInput;
    
    /**
     * Read-only: it takes clicks instead of typed text, and it shows the name of the city held in
     * the body.
     */
    public final com.google.android.material.textfield.TextInputEditText cityInput;
    
    /**
     * Like the other layouts marked required, this one is set once, on the first binding pass, and
     * never again.
     */
    public final ir.belvivia.clive.widget.AppTextInputLayout cityLayout;
    
    public final com.google.android.material.textfield.TextInputEditText fatherNameInput;
    
    public final ir.belvivia.clive.widget.AppTextInputLayout fatherNameLayout;
    
    /**
     * Read-only: it shows the title string of the matching configured field option, or nothing
     * when no option matches.
     */
    public final com.google.android.material.textfield.TextInputEditText fieldInput;
    
    public final ir.belvivia.clive.widget.AppTextInputLayout fieldLayout;
    
    public final com.google.android.material.textfield.TextInputEditText firstNameInput;
    
    public final ir.belvivia.clive.widget.AppTextInputLayout firstNameLayout;
    
    /**
     * The gender pair is declared layout first, then input, which is the reverse of the other
     * pairs. The constructor arguments follow the same order.
     */
    public final ir.belvivia.clive.widget.AppTextInputLayout genderLayout;
    
    public final com.google.android.material.textfield.TextInputEditText genderInput;
    
    /**
     * Read-only, and filled from the configured grade options in the same way as fieldInput.
     */
    public final com.google.android.material.textfield.TextInputEditText gradeInput;
    
    public final ir.belvivia.clive.widget.AppTextInputLayout gradeLayout;
    
    public final com.google.android.material.textfield.TextInputEditText lastNameInput;
    
    public final ir.belvivia.clive.widget.AppTextInputLayout lastNameLayout;
    
    public final com.google.android.material.textfield.TextInputEditText nationalCodeInput;
    
    public final ir.belvivia.clive.widget.AppTextInputLayout nationalCodeLayout;
    
    /**
     * Each edit is copied into the body's phoneNumber by the impl's phone watcher.
     */
    public final com.google.android.material.textfield.TextInputEditText phoneInput;
    
    public final ir.belvivia.clive.widget.AppTextInputLayout phoneLayout;
    
    /**
     * Read-only: it takes clicks and shows the name of the province held in the body.
     */
    public final com.google.android.material.textfield.TextInputEditText provinceInput;
    
    /**
     * Null until setViewModel is called on the implementation; getViewModel returns it as it is.
     */
    public SignUpViewModel mViewModel;
    
    /**
     * The arguments are positional and many share a type, so swapping two inputs or two layouts
     * still compiles but binds the wrong view. The impl passes them in exactly this order.
     */
    public SignUpFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView closeImage, MaterialButton showLaterButton, MaterialButton submitButton,
        MaterialCheckBox konkurCheckBox,
        com.google.android.material.textfield.TextInputEditText addressInput,
        ir.belvivia.clive.widget.AppTextInputLayout addressLayout,
        com.google.android.material.textfield.TextInputEditText cityInput,
        ir.belvivia.clive.widget.AppTextInputLayout cityLayout,
        com.google.android.material.textfield.TextInputEditText fatherNameInput,
        ir.belvivia.clive.widget.AppTextInputLayout fatherNameLayout,
        com.google.android.material.textfield.TextInputEditText fieldInput,
        ir.belvivia.clive.widget.AppTextInputLayout fieldLayout,
        com.google.android.material.textfield.TextInputEditText firstNameInput,
        ir.belvivia.clive.widget.AppTextInputLayout firstNameLayout,
        ir.belvivia.clive.widget.AppTextInputLayout genderLayout,
        com.google.android.material.textfield.TextInputEditText genderInput,
        com.google.android.material.textfield.TextInputEditText gradeInput,
        ir.belvivia.clive.widget.AppTextInputLayout gradeLayout,
        com.google.android.material.textfield.TextInputEditText lastNameInput,
        ir.belvivia.clive.widget.AppTextInputLayout lastNameLayout,
        com.google.android.material.textfield.TextInputEditText nationalCodeInput,
        ir.belvivia.clive.widget.AppTextInputLayout nationalCodeLayout,
        com.google.android.material.textfield.TextInputEditText phoneInput,
        ir.belvivia.clive.widget.AppTextInputLayout phoneLayout,
        com.google.android.material.textfield.TextInputEditText provinceInput,
        ir.belvivia.clive.widget.AppTextInputLayout provinceSelectionLayout) {
        // _localFieldCount sizes the slots for observed fields; the impl passes 1, for its single
        // LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.showLaterButton = showLaterButton;
        this.submitButton = submitButton;
        this.konkurCheckBox = konkurCheckBox;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.cityLayout = cityLayout;
        this.fatherNameInput = fatherNameInput;
        this.fatherNameLayout = fatherNameLayout;
        this.fieldInput = fieldInput;
        this.fieldLayout = fieldLayout;
        this.firstNameInput = firstNameInput;
        this.firstNameLayout = firstNameLayout;
        this.genderLayout = genderLayout;
        this.genderInput = genderInput;
        this.gradeInput = gradeInput;
        this.gradeLayout = gradeLayout;
        this.lastNameInput = lastNameInput;
        this.lastNameLayout = lastNameLayout;
        this.nationalCodeInput = nationalCodeInput;
        this.nationalCodeLayout = nationalCodeLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.provinceInput = provinceInput;
    }
    
    public abstract void setViewModel(SignUpViewModel viewModel);

    public SignUpViewModel getViewModel() {
        return mViewModel;
    }
}
