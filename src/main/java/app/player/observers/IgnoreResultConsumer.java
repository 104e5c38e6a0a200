package app.player.observers;

/**
 * No-op consumer that ignores the subscription handle it receives.
 */
public final class IgnoreResultConsumer<T> implements r.a.i.b {
    public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer<>();

    public IgnoreResultConsumer() {
    }

    @Override
    public void a(Object obj) {
        r.a.h.b disposable = (r.a.h.b) obj;
    }
}
