package app.fragment.observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts only to a value equal to true; false, null and any other value are ignored, so repeated
 * true emissions each report the failure again.
 */
public final class BaseListFragmentAuthFailedObserver<T> implements Observer<T> {
    public final AuthenticationFailedObserverHost owner;

    public BaseListFragmentAuthFailedObserver(AuthenticationFailedObserverHost owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(T t) {
        if (Intrinsics.areEqual((Boolean) t, (Object) true)) {
            AuthenticationFailedObserverHost authenticationFailedObserverHost = this.owner;
            authenticationFailedObserverHost.fragment.getMainViewModel().onAuthenticationFailed();
        }
    }
}
