/*
 * Holds only the application and builds an InstallmentPaymentHistoryListViewModel on each create
 * call, whatever class is asked for. The result is cast to T without a check.
 */
package app.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.belvivia.clive.viewmodel.InstallmentPaymentHistoryListViewModel;

import org.jetbrains.annotations.NotNull;

public final class InstallmentPaymentHistoryFactory implements ViewModelProvider.Factory {
    public final Application application;

    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        return (T)(new InstallmentPaymentHistoryListViewModel(this.application));
    }

    public InstallmentPaymentHistoryFactory(@NotNull Application application) {
        super();
        this.application = application;
    }
}
