/*
 * SignalR handler for QuestionTimeStarted messages. It passes each message unchanged to
 * onNewSocketMessageReceived on the host fragment's PlayerDetailViewModel, on whatever thread the
 * hub delivers it.
 */
package app.player.observers;

import app.data.model.SessionEvent;

import com.microsoft.signalr.Action1;

import ir.belvivia.clive.ui.player.PlayerDetailFragment;

public final class PlayerEventAction1 implements Action1<SessionEvent.QuestionTimeStarted> {
    public final PlayerDetailFragment fragment;

    public PlayerEventAction1(PlayerDetailFragment playerDetailFragment) {
        this.fragment = playerDetailFragment;
    }

    @Override
    public final void invoke(SessionEvent.QuestionTimeStarted questionTimeStarted) {
        PlayerDetailFragment.getViewModelOf(this.fragment).onNewSocketMessageReceived(questionTimeStarted);
    }
}
