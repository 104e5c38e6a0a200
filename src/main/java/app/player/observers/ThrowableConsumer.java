/*
 * Shared RxJava error consumer that casts each value to Throwable and takes no further action with
 * it.
 */
package app.player.observers;

import io.reactivex.functions.Consumer;

public final class ThrowableConsumer<T> implements Consumer {
    public static final ThrowableConsumer INSTANCE = new ThrowableConsumer<>();

    public ThrowableConsumer() {
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
