/*
 * Creates a SignUpViewModel seeded with a user response model and an integer step. The view model
 * takes user, step and application in that order, unlike this constructor.
 */
package app.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.belvivia.clive.data.UserModel;
import ir.belvivia.clive.viewmodel.SignUpViewModel;

import org.jetbrains.annotations.NotNull;

public final class SignUpFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final UserModel.Response userModel;
    public final int step;

    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // Ignores modelClass and casts the result to T without a check.
        return (T)(new SignUpViewModel(this.userModel, this.step, this.application));
    }

    public SignUpFactory(@NotNull Application application, @NotNull UserModel.Response userModel, int step) {
        super();
        this.application = application;
        this.userModel = userModel;
        this.step = step;
    }
}
