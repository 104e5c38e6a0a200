/*
 * List view model with token handling whose showError override accepts an error model but does
 * nothing with it beyond a null check.
 */
package app.viewmodel;

import android.app.Application;

import app.models.ErrorModel;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorViewModel extends TokenAwareViewModel {
    public ErrorViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "applicationContext");
    }

    @Override
    public void showError(ErrorModel errorModel) {
        Intrinsics.checkNotNullParameter(errorModel, "errorModel");
    }
}
