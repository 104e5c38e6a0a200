/*
 * Lets the provider build a UrlViewModel for one non-null url given at construction. Every create
 * call uses that same url, whatever class is requested.
 */
package app.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.UrlViewModel;

import org.jetbrains.annotations.NotNull;

public final class UrlViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;

    public final String url;

    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // The cast to T is unchecked.
        return (T)(new UrlViewModel(this.application, this.url));
    }

    public UrlViewModelFactory(@NotNull Application application, @NotNull String url) {
        super();
        this.application = application;
        this.url = url;
    }
}
