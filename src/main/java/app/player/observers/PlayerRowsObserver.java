package app.player.observers;

import ir.belvivia.clive.ui.player.ConversationListFragment;

import java.util.List;

import androidx.lifecycle.Observer;

/**
 * Pushes each emitted list into the conversation list fragment's adapter.
 */
public final class PlayerRowsObserver<T> implements Observer {
    public final PlayerRowsObserverHost observer;

    public PlayerRowsObserver(PlayerRowsObserverHost playerRowsObserverHost) {
        this.observer = playerRowsObserverHost;
    }

    @Override
    public void onChanged(Object obj) {
        ConversationListFragment.getAdapterOf(this.observer.fragment).submitList((List) obj);
    }
}
