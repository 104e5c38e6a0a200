/*
 * SignalR handler for LiveQuestionAnswer messages. It hands each message as received to the
 * PlayerDetailViewModel, which it resolves through the host fragment on every invocation.
 */
package app.player.observers;

import app.data.model.SessionEvent;

import com.microsoft.signalr.Action1;

import ir.belvivia.clive.ui.player.PlayerDetailFragment;

public final class PlayerEventAction5 implements Action1<SessionEvent.LiveQuestionAnswer> {
    public final PlayerDetailFragment fragment;

    public PlayerEventAction5(PlayerDetailFragment playerDetailFragment) {
        this.fragment = playerDetailFragment;
    }

    @Override
    public final void invoke(SessionEvent.LiveQuestionAnswer liveQuestionAnswer) {
        PlayerDetailFragment.getViewModelOf(this.fragment).onNewSocketMessageReceived(liveQuestionAnswer);
    }
}
