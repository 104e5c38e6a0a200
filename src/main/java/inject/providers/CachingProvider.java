package inject.providers;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation which wraps a delegate provider and caches the value on the first call.
 */
public final class CachingProvider<T> implements Provider<T> {

    /**
     * Sentinel for "not yet computed". A distinct object is used so that a delegate returning null
     * is still cached.
     */
    public static final Object UNINITIALIZED = new Object();

    /**
     * Volatile so the unlocked read in get() sees a value fully published by the thread that set
     * it.
     */
    public volatile Object value = UNINITIALIZED;
    public volatile Provider<T> delegate;

    public CachingProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Create caching provider.
     *
     * @param delegate The provider which will be cached.
     * @param <P>      provider type
     * @param <T>      type
     * @return caching provider of type T
     */
    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        // Avoids wrapping twice, which would add a second lock and a second cached copy.
        if (delegate instanceof CachingProvider) {
            return delegate;
        }
        return new CachingProvider<>(delegate);
    }

    /**
     * Returns b unless a was already set to a different object. This catches a delegate that
     * re-entered this provider and stored a value during its own get().
     */
    public static Object checkSameValue(Object a, Object b) {
        if (a != UNINITIALIZED && a != b) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                    + a + " & " + b + ". This is likely due to a circular dependency.");
        }
        return b;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = value;
        // Double-checked locking: after the first value is stored, the fast path never takes the
        // lock.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // Re-reads value because a recursive call on this thread may have set it while
                    // the delegate ran.
                    result = checkSameValue(this.value, result);
                    value = result;
                    /* Null out the reference to the provider. We are never going to need it again, so we can make it eligible for GC. */
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
