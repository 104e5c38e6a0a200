package app.viewmodel;

import android.app.Application;

import dev.elsazo.android.viewmodel.ElsazoViewModel;

import java.io.IOException;

import app.clive.ui.SessionStore;
import app.data.model.Result;
import app.data.model.ServerResponse;
import app.event.AppEvent;
import app.model.MutableEventLiveData;
import app.models.ErrorModel;
import app.viewmodel2.PageFactory;

import w.g0;

/**
 * Same token handling as TokenAwareViewModel, for ElsazoViewModel subclasses, plus a clickEvent
 * stream for UI actions.
 */
public abstract class TokenAwareElsazoViewModel extends ElsazoViewModel implements PageFactory {
    public final MutableEventLiveData<AppEvent> clickEvent = new MutableEventLiveData<>(null);
    public final ErrorMapper errorMapper = ErrorMapper.INSTANCE;

    public TokenAwareElsazoViewModel(Application application) {
        super(application);
        u.j.b.g.e(application, "applicationContext");
    }

    @Override
    public ErrorModel createPage(int i, g0 errorBody, int i2) throws IOException {
        u.j.b.g.e(errorBody, "errorBody");
        return this.errorMapper.createPage(i, errorBody, i2);
    }

    /**
     * Only a Result with a non-null meta token changes the session; everything else returns
     * immediately.
     */
    @Override
    public <T> Object onResponseBody(T t, int i, int i2, u.h.c<? super u.d> continuation) {
        ServerResponse meta;
        String token;
        if ((t instanceof Result) && (meta = ((Result) t).getMeta()) != null && (token = meta.getToken()) != null) {
            // Prefix check keeps the stored value in one "bearer <token>" form whether or not the
            // server included it.
            if (!u.p.d.z(token, "bearer ", false, 2)) {
                token = o.c.a.a.a.k("bearer ", token);
            }
            SessionStore.INSTANCE.putString2("something_spuk_to", token);
            SessionStore.tokenCache = token;
        }
        return u.d.a;
    }
}
