/*
 * Pushes each emitted list of conversation rows into the host fragment's adapter through
 * submitList. The emitted value must be a List, or the cast fails.
 */
package app.player.observers;

import ir.belvivia.clive.ui.player.ConversationListFragment;

import java.util.List;

import androidx.lifecycle.Observer;

public final class PlayerRowsObserver implements Observer {
    public final ConversationListFragment observer;

    public PlayerRowsObserver(ConversationListFragment playerRowsObserverHost) {
        this.observer = playerRowsObserverHost;
    }

    @Override
    public void onChanged(Object obj) {
        ConversationListFragment.getAdapterOf(this.observer).submitList((List) obj);
    }
}
