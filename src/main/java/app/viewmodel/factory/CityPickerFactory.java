/*
 * Passes a province id and an optional city into a new CityPickerViewModel whenever the provider
 * asks for one. The constructor annotation allows the city to be null.
 */
package app.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.belvivia.clive.data.CityModel;
import ir.belvivia.clive.viewmodel.CityPickerViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CityPickerFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final String provinceId;
    public final CityModel cityModel;

    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // Each call builds a fresh instance from the same stored values. Whether an existing
        // instance is reused is decided by the provider, which only calls create when its store
        // has none.
        return (T)(new CityPickerViewModel(this.application, this.provinceId, this.cityModel));
    }

    public CityPickerFactory(@NotNull Application application, @NotNull String provinceId, @Nullable CityModel cityModel) {
        super();
        this.application = application;
        this.provinceId = provinceId;
        this.cityModel = cityModel;
    }
}
