package app.viewmodel;

import android.app.Application;

import java.io.IOException;

import app.model.MutableEventLiveData;
import app.models.ErrorModel;
import app.viewmodel2.PageFactory;
import app.viewmodel2.WebPageViewModel;

import w.g0;

/**
 * Web page view model whose errors are mapped but not displayed, and whose response bodies are
 * ignored.
 */
public abstract class BaseMessageViewModel extends WebPageViewModel implements PageFactory {
    public final ErrorMapper errorMapper = ErrorMapper.INSTANCE;

    public BaseMessageViewModel(Application application) {
        super(application);
        u.j.b.g.e(application, "applicationContext");
        new MutableEventLiveData<>(null);
    }

    @Override
    public ErrorModel createPage(int i, g0 errorBody, int i2) throws IOException {
        u.j.b.g.e(errorBody, "errorBody");
        return this.errorMapper.createPage(i, errorBody, i2);
    }

    @Override
    public void showError(ErrorModel errorModel) {
        u.j.b.g.e(errorModel, "errorModel");
    }

    @Override
    public <T> Object onResponseBody(T t, int i, int i2, u.h.c<? super u.d> continuation) {
        return u.d.a;
    }
}
