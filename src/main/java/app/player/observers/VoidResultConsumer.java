/*
 * Shared RxJava consumer for Void results. Each value is cast to Void and not otherwise used.
 */
package app.player.observers;

import io.reactivex.functions.Consumer;

public final class VoidResultConsumer<T> implements Consumer {
    public static final VoidResultConsumer INSTANCE = new VoidResultConsumer<>();

    public VoidResultConsumer() {
    }

    @Override
    public void accept(Object obj) {
        Void result = (Void) obj;
    }
}
