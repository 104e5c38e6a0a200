/*
 * Pushes each new value observed for a ContentsListFragment into that fragment's adapter through
 * submitList. The value is cast to List unchecked, so a non-list value throws ClassCastException.
 */
package app.ui.nav.player;

import ir.belvivia.clive.ui.content.ContentsListFragment;

import java.util.List;

import androidx.lifecycle.Observer;

public final class ContentsListObserver implements Observer {
    public final ContentsListFragment observer;

    public ContentsListObserver(ContentsListFragment host) {
        this.observer = host;
    }

    @Override
    public void onChanged(Object adapterHost) {
        ContentsListFragment.adapterOf(this.observer).submitList((List) adapterHost);
    }
}
