/*
 * Passes each SessionEnded message from the SignalR hub straight to onNewSocketMessageReceived on
 * the fragment's view model. It does no work of its own before or after the call.
 */
package app.player.observers;

import app.data.model.SessionEvent;

import com.microsoft.signalr.Action1;

import ir.belvivia.clive.ui.player.PlayerDetailFragment;

public final class PlayerEventAction6 implements Action1<SessionEvent.SessionEnded> {
    public final PlayerDetailFragment fragment;

    public PlayerEventAction6(PlayerDetailFragment playerDetailFragment) {
        this.fragment = playerDetailFragment;
    }

    @Override
    public final void invoke(SessionEvent.SessionEnded sessionEnded) {
        PlayerDetailFragment.getViewModelOf(this.fragment).onNewSocketMessageReceived(sessionEnded);
    }
}
