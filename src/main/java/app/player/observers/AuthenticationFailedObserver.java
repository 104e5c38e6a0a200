/*
 * Clears the session held by the host fragment's MainViewModel whenever the observed value is
 * exactly Boolean.TRUE. False leaves the session untouched.
 */
package app.player.observers;

import ir.belvivia.clive.viewmodel.MainViewModel;
import ir.belvivia.clive.ui.player.PlayerFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationFailedObserver implements Observer {
    public final PlayerFragment observer;

    public AuthenticationFailedObserver(PlayerFragment authenticationFailedObserverHost) {
        this.observer = authenticationFailedObserverHost;
    }

    @Override
    public void onChanged(Object obj) {
        // areEqual accepts null, so a null emission counts as not TRUE and does not fail on the
        // cast.
        if (Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
            ((MainViewModel) this.observer.mainViewModel.getValue()).clearSession();
        }
    }
}
