/*
 * Base for list view models over BaseListItem rows that maps error bodies with ErrorMapper and
 * keeps the session token from successful responses.
 */
package app.viewmodel;

import android.app.Application;

import java.io.IOException;

import app.clive.ui.SessionStore;
import app.data.model.Result;
import app.data.model.ServerResponse;
import app.models.BaseListItem;
import app.models.ErrorModel;
import app.viewmodel2.ListViewModel;
import app.viewmodel2.PageFactory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

public abstract class TokenAwareViewModel extends ListViewModel<BaseListItem> implements PageFactory {
    public final ErrorMapper errorMapper = ErrorMapper.INSTANCE;

    public TokenAwareViewModel(Application application) {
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
        // A response that is not a Result, has no meta or carries a null token skips the update.
        if ((t instanceof Result) && (meta = ((Result) t).getMeta()) != null && (token = meta.getToken()) != null) {
            // Token "xyz" is stored as "bearer xyz"; a token that already starts with "bearer " is
            // not prefixed again.
            if (!token.startsWith("bearer ")) {
                token = "bearer " + token;
            }
            SessionStore.INSTANCE.putString2("something_spuk_to", token);
            // The persistent copy is written first and then the in-memory cache, leaving both with
            // the same string.
            SessionStore.tokenCache = token;
        }
        // Returns immediately; nothing suspends.
        return Unit.INSTANCE;
    }
}
