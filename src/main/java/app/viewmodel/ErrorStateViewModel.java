package app.viewmodel;

import android.app.Application;

import app.models.ErrorModel;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps the parent's token handling but overrides showError with an empty body, so errors reported
 * to it are ignored.
 */
public final class ErrorStateViewModel extends TokenAwareElsazoViewModel {
    public ErrorStateViewModel(@NotNull Application applicationContext) {
        super(applicationContext);
    }

    @Override
    public void showError(@NotNull ErrorModel errorModel) {

    }
}
