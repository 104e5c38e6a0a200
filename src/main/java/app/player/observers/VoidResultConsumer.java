package app.player.observers;

/**
 * No-op consumer for Void results.
 */
public final class VoidResultConsumer<T> implements r.a.i.b {
    public static final VoidResultConsumer INSTANCE = new VoidResultConsumer<>();

    public VoidResultConsumer() {
    }

    @Override
    public void a(Object obj) {
        Void result = (Void) obj;
    }
}
