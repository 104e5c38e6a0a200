/*
 * Feeds each list emitted by the observed value into the owning dialog's list adapter through
 * submitItem. The emitted value is cast to List, so any other type fails with ClassCastException.
 */
package app.player.actions;

import androidx.lifecycle.Observer;
import ir.belvivia.clive.ui.search.SearchableTextListDialog;

import java.util.List;

import app.list.adapter.SearchableTextRowAdapter;

public final class PlayerOptionsObserver implements Observer {
    public final SearchableTextListDialog owner;

    @Override
    public void onChanged(Object value) {
        List list = (List) value;
        owner.getListAdapter().submitItem(list);
    }

    public PlayerOptionsObserver(SearchableTextListDialog owner) {
        this.owner = owner;
    }
}
