/*
 * Forwards every LiveQuestion message that the SignalR hub delivers to onNewSocketMessageReceived
 * on the fragment's PlayerDetailViewModel. It does no filtering or conversion along the way.
 */
package app.player.observers;

import app.data.model.SessionEvent;

import com.microsoft.signalr.Action1;

import ir.belvivia.clive.ui.player.PlayerDetailFragment;

public final class PlayerEventAction4 implements Action1<SessionEvent.LiveQuestion> {
    public final PlayerDetailFragment fragment;

    public PlayerEventAction4(PlayerDetailFragment playerDetailFragment) {
        this.fragment = playerDetailFragment;
    }

    @Override
    public final void invoke(SessionEvent.LiveQuestion liveQuestion) {
        PlayerDetailFragment.getViewModelOf(this.fragment).onNewSocketMessageReceived(liveQuestion);
    }
}
