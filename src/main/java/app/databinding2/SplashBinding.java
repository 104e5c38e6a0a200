/*
 * Base binding for the splash screen that holds its view model; subclasses implement setViewModel
 * to store the model and schedule a rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ir.belvivia.clive.viewmodel.SplashViewModel;

public abstract class SplashBinding extends ViewDataBinding {
    public SplashViewModel viewModel;

    public SplashBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView image) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setViewModel(SplashViewModel viewModel);
}
