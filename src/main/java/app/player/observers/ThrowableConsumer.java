package app.player.observers;

/**
 * No-op error consumer, so errors are swallowed here.
 */
public final class ThrowableConsumer<T> implements r.a.i.b {
    public static final ThrowableConsumer INSTANCE = new ThrowableConsumer<>();

    public ThrowableConsumer() {
    }

    @Override
    public void a(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
