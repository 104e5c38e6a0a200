/*
 * Supplies the SessionStore bearer token as a one-value Single, read anew on each call.
 */
package app.startup;

import app.clive.ui.SessionStore;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Emits the stored bearer token.
 */
public final class TokenCallable<V> implements Callable<Single<String>> {

    public static final TokenCallable INSTANCE = new TokenCallable();

    @Override
    public Single<String> call() {
        String bearerToken = SessionStore.INSTANCE.getBearerToken();
        // Single.just rejects null, so a missing token makes call() throw.
        return Single.just(bearerToken);
    }

}
