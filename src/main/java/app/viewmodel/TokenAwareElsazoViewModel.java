/*
 * Base view model that sends error bodies through ErrorMapper and saves any session token found in
 * a successful response, both in persistent storage and in a static cache.
 */
package app.viewmodel;

import android.app.Application;

import dev.elsazo.android.viewmodel.ElsazoViewModel;

import java.io.IOException;

import app.clive.ui.SessionStore;
import app.data.model.Result;
import app.data.model.ServerResponse;
import app.event.AppEvent;
import app.livedata.MutableEventLiveData;
import app.models.ErrorModel;
import app.viewmodel2.PageFactory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

/**
 * Same token handling as TokenAwareViewModel, for ElsazoViewModel subclasses, plus a clickEvent
 * stream for UI actions.
 */
public abstract class TokenAwareElsazoViewModel extends ElsazoViewModel implements PageFactory {
    /**
     * Starts with no value; subclasses publish UI actions here.
     */
    public final MutableEventLiveData<AppEvent> clickEvent = new MutableEventLiveData<>(null);
    public final ErrorMapper errorMapper = ErrorMapper.INSTANCE;

    public TokenAwareElsazoViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "applicationContext");
    }

    @Override
    public ErrorModel createPage(int i, ResponseBody errorBody, int i2) throws IOException {
        Intrinsics.checkNotNullParameter(errorBody, "errorBody");
        return this.errorMapper.createPage(i, errorBody, i2);
    }

    @Override
    public <T> Object onResponseBody(T t, int i, int i2, Continuation<? super Unit> continuation) {
        ServerResponse meta;
        String token;
        // Only a Result whose meta carries a non-null token is stored; any other response leaves
        // the saved token as it was.
        if ((t instanceof Result) && (meta = ((Result) t).getMeta()) != null && (token = meta.getToken()) != null) {
            // The prefix is added at most once: "abc" becomes "bearer abc", while "bearer abc" is
            // kept as it is.
            if (!token.startsWith("bearer ")) {
                token = "bearer " + token;
            }
            // Written both to the store and to the static cache, so code reading either one sees
            // the same string.
            SessionStore.INSTANCE.putString2("something_spuk_to", token);
            SessionStore.tokenCache = token;
        }
        return Unit.INSTANCE;
    }
}
