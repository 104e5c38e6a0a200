/*
 * Abstract binding for a phone-number login layout that holds the login button, the phone input
 * and its AppTextInputLayout supplied by a concrete subclass. It also holds the current
 * LoginViewModel, which subclasses store and rebind through setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ir.belvivia.clive.viewmodel.LoginViewModel;
import ir.belvivia.clive.widget.AppTextInputLayout;

public abstract class LoginBinding3 extends ViewDataBinding {

    public final MaterialButton loginButton;
    public final TextInputEditText phoneInput;
    public final AppTextInputLayout phoneLayout;

    // variable values
    public LoginViewModel viewModel;


    public LoginBinding3(final Object bindingComponent, final View root, final int localFieldCount
        , final MaterialButton loginButton
        , final TextInputEditText phoneInput
        , final AppTextInputLayout phoneLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
    }
    public abstract void setViewModel(LoginViewModel viewModel);

}
