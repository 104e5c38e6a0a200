package app.player.observers;

import ir.belvivia.clive.ui.player.ConversationListFragment;

import java.util.List;

import m.p.q_2;

/**
 * Pushes each emitted list into the conversation list fragment's adapter.
 */
public final class PlayerRowsObserver<T> implements q_2 {
    public final PlayerRowsObserverHost observer;

    public PlayerRowsObserver(PlayerRowsObserverHost playerRowsObserverHost) {
        this.observer = playerRowsObserverHost;
    }

    @Override
    public void d(Object obj) {
        ConversationListFragment.getAdapterOf(this.observer.fragment).r((List) obj);
    }
}
