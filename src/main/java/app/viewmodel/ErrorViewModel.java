package app.viewmodel;

import android.app.Application;

import app.models.ErrorModel;

/**
 * Token-aware view model that ignores errors on screen.
 */
public final class ErrorViewModel extends TokenAwareViewModel {
    public ErrorViewModel(Application application) {
        super(application);
        u.j.b.g.e(application, "applicationContext");
    }

    @Override
    public void showError(ErrorModel errorModel) {
        u.j.b.g.e(errorModel, "errorModel");
    }
}
