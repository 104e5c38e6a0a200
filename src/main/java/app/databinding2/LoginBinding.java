/*
 * Abstract binding for the login screen that keeps final references to its two buttons, the phone
 * input and that input's layout wrapper, plus a viewModel field; subclasses implement
 * setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.belvivia.clive.viewmodel.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneInputLayout;
    public final MaterialButton secondButton;
    public LoginViewModel viewModel;

    /**
     * Views arrive by position: the two buttons come first, and the text field comes before its
     * layout.
     */
    public LoginBinding(Object obj, View view, int i, MaterialButton materialButton, MaterialButton materialButton2, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
        super(obj, view, i);
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.phoneInput = textInputEditText;
        this.phoneInputLayout = textInputLayout;
    }

    public abstract void setViewModel(LoginViewModel loginViewModel);
}
