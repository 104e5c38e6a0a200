/*
 * Hub callback for QuestionTimeIsUp messages. Each one goes, unchanged and without a thread
 * switch, to the player detail view model's onNewSocketMessageReceived, which it fetches through
 * the fragment.
 */
package app.player.observers;

import app.data.model.SessionEvent;

import com.microsoft.signalr.Action1;

import ir.belvivia.clive.ui.player.PlayerDetailFragment;

public final class PlayerEventAction3 implements Action1<SessionEvent.QuestionTimeIsUp> {
    public final PlayerDetailFragment fragment;

    public PlayerEventAction3(PlayerDetailFragment playerDetailFragment) {
        this.fragment = playerDetailFragment;
    }

    @Override
    public final void invoke(SessionEvent.QuestionTimeIsUp questionTimeIsUp) {
        PlayerDetailFragment.getViewModelOf(this.fragment).onNewSocketMessageReceived(questionTimeIsUp);
    }
}
