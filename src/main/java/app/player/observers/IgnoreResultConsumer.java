/*
 * Shared RxJava consumer that casts each value to Disposable and keeps no reference to it. A value
 * of any other type fails the cast with ClassCastException.
 */
package app.player.observers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class IgnoreResultConsumer<T> implements Consumer {
    public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer<>();

    public IgnoreResultConsumer() {
    }

    @Override
    public void accept(Object obj) {
        Disposable disposable = (Disposable) obj;
    }
}
