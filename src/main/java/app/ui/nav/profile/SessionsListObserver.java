/*
 * Passes each list emitted by the observed value to the sessions list adapter of the owning
 * SessionsListFragment through submitItem.
 */
package app.ui.nav.profile;

import androidx.lifecycle.Observer;

import java.util.List;

import app.list.adapter.SessionRowAdapter;
import ir.belvivia.clive.ui.user.SessionsListFragment;

public final class SessionsListObserver implements Observer {
    public final SessionsListFragment owner;

    @Override
    public void onChanged(Object value) {
        List list = (List) value;
        SessionsListFragment.getSessionsListAdapter(owner).submitItem(list);
    }

    public SessionsListObserver(SessionsListFragment owner) {
        this.owner = owner;
    }
}
