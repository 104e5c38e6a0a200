/*
 * Base binding for the checkout layout, holding its submit button and the container that rows are
 * added to, plus the view model that a subclass stores through setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ir.belvivia.clive.viewmodel.CheckoutViewModel;

public abstract class CheckoutBinding extends ViewDataBinding {

    public final MaterialButton submitButton;

    public final LinearLayoutCompat container;

    protected CheckoutViewModel viewModel;

    public CheckoutBinding(Object bindingComponent, View root, int localFieldCount,
                           MaterialButton submitButton, LinearLayoutCompat container) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.container = container;
    }

    public abstract void setViewModel(CheckoutViewModel viewModel);

    /**
     * Returns null until a subclass has set the view model.
     */
    public CheckoutViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The container the factor rows are added to, under the name the fragments use.
     */
    public LinearLayoutCompat getFactorContainer() {
        // This is the same object as the public container field.
        return container;
    }
}
