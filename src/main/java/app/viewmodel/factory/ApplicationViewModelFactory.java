/*
 * A factory that ignores the requested class and always builds a CashPaymentHistoryViewModel from
 * the stored application. Because the cast is unchecked, a request for any other type only fails
 * where the result is used as that type.
 */
package app.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.CashPaymentHistoryViewModel;

import org.jetbrains.annotations.NotNull;

public final class ApplicationViewModelFactory implements ViewModelProvider.Factory {
    @NotNull
    public final Application application;

    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        return (T)(new CashPaymentHistoryViewModel(this.application));
    }

    public ApplicationViewModelFactory(@NotNull Application application) {
        super();
        this.application = application;
    }
}
