/*
 * Builds a ProvincePickerViewModel from the application and an optional province. The constructor
 * annotation allows the province to be null, and it is passed on as is.
 */
package app.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.belvivia.clive.data.ProvinceModel;
import ir.belvivia.clive.viewmodel.ProvincePickerViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProvincePickerFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final ProvinceModel province;

    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // modelClass is not checked, so the unchecked cast relies on the caller asking for this
        // view model type.
        return (T)(new ProvincePickerViewModel(this.application, this.province));
    }

    public ProvincePickerFactory(@NotNull Application application, @Nullable ProvinceModel province) {
        super();
        this.application = application;
        this.province = province;
    }
}
