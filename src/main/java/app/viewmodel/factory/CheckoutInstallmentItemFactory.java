/*
 * Holds an application and a selected installment history entry, so the lifecycle provider can
 * build a CheckoutInstallmentItemViewModel with arguments the default factory cannot supply.
 */
package app.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.belvivia.clive.data.PaidItemModel;
import ir.belvivia.clive.viewmodel.CheckoutInstallmentItemViewModel;

import org.jetbrains.annotations.NotNull;

public final class CheckoutInstallmentItemFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final PaidItemModel.History selectedInstallmentItem;

    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // The requested class is not checked: every call returns this one view model type, cast to
        // T without a check.
        return (T)(new CheckoutInstallmentItemViewModel(this.application, this.selectedInstallmentItem));
    }

    public CheckoutInstallmentItemFactory(@NotNull Application application, @NotNull PaidItemModel.History selectedInstallmentItem) {
        super();
        this.application = application;
        this.selectedInstallmentItem = selectedInstallmentItem;
    }
}
