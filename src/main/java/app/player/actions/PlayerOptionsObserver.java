package app.player.actions;

import androidx.lifecycle.Observer;

import java.util.List;

import app.list.adapter.SearchableTextRowAdapter;

/**
 * Pushes each emitted row list into the host's searchable row adapter, replacing what it shows.
 */
public final class PlayerOptionsObserver<T> implements Observer {
    public final _adapterRowsObserver$2 owner;

    @Override
    public void onChanged(Object value) {
        List list = (List) value;
        ((SearchableTextRowAdapter) owner.this$0.rowsAdapter.getValue()).submitItem(list);
    }

    public PlayerOptionsObserver(_adapterRowsObserver$2 owner) {
        this.owner = owner;
    }
}
