/*
 * Base binding for the login layout, holding its two buttons, its recycler and the view model that
 * a subclass stores through setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ir.belvivia.clive.viewmodel.LoginViewModel;

public abstract class LoginBinding2 extends ViewDataBinding {

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final RecyclerView recyclerView;

    /**
     * The field is public and null until the view model is set.
     */
    public LoginViewModel viewModel;

    public LoginBinding2(Object bindingComponent, View root, int localFieldCount, MaterialButton firstButton,
                         MaterialButton secondButton, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(LoginViewModel viewModel);
}
