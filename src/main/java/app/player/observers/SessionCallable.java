/*
 * Wraps the bearer token from SessionStore in a Single and reads it again on each call. RxJava 2's
 * Single.just throws if the token is null.
 */
package app.player.observers;

import app.clive.ui.SessionStore;

import io.reactivex.Single;
import java.util.concurrent.Callable;

public final class SessionCallable<V> implements Callable {
    public static final SessionCallable INSTANCE = new SessionCallable<>();

    public SessionCallable() {
    }

    @Override
    public Object call() {
        return Single.just(SessionStore.INSTANCE.getBearerToken());
    }
}
