/*
 * Reports an authentication failure to the main view model of the owning BaseFragment whenever the
 * observed value equals true.
 */
package app.fragment.observers;

import androidx.lifecycle.Observer;

import ir.belvivia.clive.ui.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BaseFragmentAuthFailedObserver<T> implements Observer<T> {
    public final BaseFragment owner;

    public BaseFragmentAuthFailedObserver(BaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(T t) {
        // areEqual compares with null-safe equality, so null and false emissions are ignored, and
        // each true emission calls onAuthenticationFailed again.
        if (Intrinsics.areEqual(t, true)) {
            BaseFragment authenticationFailedObserverHost = this.owner;
            authenticationFailedObserverHost.getMainViewModel().onAuthenticationFailed();
        }
    }
}
