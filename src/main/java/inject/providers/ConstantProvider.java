/*
 * Provider that returns the value it was built with on every get, null included, without creating
 * anything.
 */
package inject.providers;

import javax.inject.Provider;

public final class ConstantProvider<T> implements Provider<T> {

    public final T value;

    public ConstantProvider(T value) {
        this.value = value;
    }

    @Override public T get() {
        return value;
    }
}
