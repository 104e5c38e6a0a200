package app.player.observers;

import ir.belvivia.clive.viewmodel.MainViewModel;

import m.p.q_2;

import u.j.b.g;

/**
 * Clears the main session when an authentication failure flag arrives.
 */
public final class AuthenticationFailedObserver<T> implements q_2 {
    public final AuthenticationFailedObserverHost observer;

    public AuthenticationFailedObserver(AuthenticationFailedObserverHost authenticationFailedObserverHost) {
        this.observer = authenticationFailedObserverHost;
    }

    @Override
    public void d(Object obj) {
        // A null or false emission leaves the session as it is.
        if (g.a((Boolean) obj, Boolean.TRUE)) {
            ((MainViewModel) this.observer.fragment.mainViewModel.getValue()).clearSession();
        }
    }
}
