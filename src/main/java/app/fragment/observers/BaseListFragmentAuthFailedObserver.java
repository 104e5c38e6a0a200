/*
 * Reports an authentication failure to the main view model of the owning BaseListFragment whenever
 * the observed value equals true.
 */
package app.fragment.observers;

import androidx.lifecycle.Observer;

import ir.belvivia.clive.ui.base.BaseListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BaseListFragmentAuthFailedObserver<T> implements Observer<T> {
    public final BaseListFragment owner;

    public BaseListFragmentAuthFailedObserver(BaseListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(T t) {
        // areEqual compares with null-safe equality, so null and false emissions do nothing, and
        // each true emission calls onAuthenticationFailed once more.
        if (Intrinsics.areEqual(t, true)) {
            BaseListFragment authenticationFailedObserverHost = this.owner;
            authenticationFailedObserverHost.getMainViewModel().onAuthenticationFailed();
        }
    }
}
