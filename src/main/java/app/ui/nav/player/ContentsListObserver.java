package app.ui.nav.player;

import ir.belvivia.clive.ui.content.ContentsListFragment;

import java.util.List;

import m.p.q_2;

/**
 * Pushes each list it observes into the contents list fragment's adapter; the value must be a List
 * or the cast fails.
 */
public final class ContentsListObserver<T> implements q_2 {
    public final ContentsListObserverHost observer;

    public ContentsListObserver(ContentsListObserverHost host) {
        this.observer = host;
    }

    @Override
    public void d(Object adapterHost) {
        // Passing null to submitList clears the list the adapter shows.
        ContentsListFragment.adapterOf(this.observer.this$0).submitList((List) adapterHost);
    }
}
