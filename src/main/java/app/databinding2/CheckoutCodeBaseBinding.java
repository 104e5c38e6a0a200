/*
 * Holds the submit button and code input of a checkout code form, together with the bound
 * CodeModel item and CheckoutBasketViewModel. Subclasses supply setItem and setViewModel, which
 * store the value and schedule a rebind. The getters here return whatever was last stored, which
 * is null until a setter runs.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.event.CodeModel;

import ir.belvivia.clive.viewmodel.CheckoutBasketViewModel;

public abstract class CheckoutCodeBaseBinding extends ViewDataBinding {

    public final com.google.android.material.button.MaterialButton submitButton;
    public final com.google.android.material.textfield.TextInputEditText codeInput;
    public CodeModel mItem;
    public CheckoutBasketViewModel mViewModel;

    public CheckoutCodeBaseBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final MaterialButton submitButton,
            final TextInputEditText codeInput) {
        // The view references are final and fixed here, so a subclass must pass in the views it
        // located in the layout.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.codeInput = codeInput;
    }

    public abstract void setItem(CodeModel Item);

    public abstract void setViewModel(CheckoutBasketViewModel ViewModel);

    public CodeModel getItem() {
        return mItem;
    }

    public CheckoutBasketViewModel getViewModel() {
        return mViewModel;
    }
}
