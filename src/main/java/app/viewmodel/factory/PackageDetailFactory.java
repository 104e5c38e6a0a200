/*
 * Builds a PackageDetailViewModel for the stored package id. Unlike the sibling factories, it has
 * no nullability annotations, so nothing here marks application or packageId as required.
 */
package app.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.belvivia.clive.viewmodel.PackageDetailViewModel;

import org.jetbrains.annotations.NotNull;

public final class PackageDetailFactory
        implements ViewModelProvider.Factory {
    public final Application application;
    public final String packageId;

    @NotNull
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted.
        return (T) (new PackageDetailViewModel(application, packageId));
    }

    public PackageDetailFactory(Application application, String packageId) {
        super();
        this.application = application;
        this.packageId = packageId;
    }
}
