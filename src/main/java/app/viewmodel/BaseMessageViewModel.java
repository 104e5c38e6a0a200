/*
 * Base for web-page view models that turns error bodies into ErrorModel pages through the shared
 * ErrorMapper and otherwise leaves responses and errors unhandled. Subclasses override showError
 * or onResponseBody to react to them.
 */
package app.viewmodel;

import android.app.Application;

import java.io.IOException;

import app.livedata.MutableEventLiveData;
import app.models.ErrorModel;
import app.viewmodel2.PageFactory;
import app.viewmodel2.WebPageViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

public abstract class BaseMessageViewModel extends WebPageViewModel implements PageFactory {
    public final ErrorMapper errorMapper = ErrorMapper.INSTANCE;

    public BaseMessageViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "applicationContext");
        new MutableEventLiveData<>(null);
    }

    @Override
    public ErrorModel createPage(int i, ResponseBody errorBody, int i2) throws IOException {
        Intrinsics.checkNotNullParameter(errorBody, "errorBody");
        // Delegates unchanged, so parsing and the status-code fallback follow ErrorMapper's rules.
        return this.errorMapper.createPage(i, errorBody, i2);
    }

    @Override
    public void showError(ErrorModel errorModel) {
        // Only checks for null; the error is not shown.
        Intrinsics.checkNotNullParameter(errorModel, "errorModel");
    }

    @Override
    public <T> Object onResponseBody(T t, int i, int i2, Continuation<? super Unit> continuation) {
        // Returns at once without suspending, and the response is ignored.
        return Unit.INSTANCE;
    }
}
