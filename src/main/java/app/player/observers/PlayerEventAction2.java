/*
 * Receives StudentQuestionAnswer messages from the SignalR hub. It forwards each one untouched to
 * onNewSocketMessageReceived on the view model, which it looks up from the host fragment at call
 * time.
 */
package app.player.observers;

import app.data.model.SessionEvent;

import com.microsoft.signalr.Action1;

import ir.belvivia.clive.ui.player.PlayerDetailFragment;

public final class PlayerEventAction2 implements Action1<SessionEvent.StudentQuestionAnswer> {
    public final PlayerDetailFragment fragment;

    public PlayerEventAction2(PlayerDetailFragment playerDetailFragment) {
        this.fragment = playerDetailFragment;
    }

    @Override
    public final void invoke(SessionEvent.StudentQuestionAnswer studentQuestionAnswer) {
        PlayerDetailFragment.getViewModelOf(this.fragment).onNewSocketMessageReceived(studentQuestionAnswer);
    }
}
