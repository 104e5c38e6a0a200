/*
 * A token-aware view model whose showError override has an empty body, so errors passed to it show
 * nothing.
 */
package app.viewmodel;

import android.app.Application;

import app.models.ErrorModel;

import org.jetbrains.annotations.NotNull;

public final class EmptyErrorViewModel extends TokenAwareElsazoViewModel {
    public EmptyErrorViewModel(@NotNull Application applicationContext) {
        super(applicationContext);
    }

    @Override
    public void showError(@NotNull ErrorModel errorModel) {

    }
}
