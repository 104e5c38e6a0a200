package app.ui.nav.profile;

import androidx.lifecycle.Observer;

import java.util.List;

import app.list.adapter.SessionRowAdapter;

/**
 * Forwards each emitted session list to the sessions list adapter.
 */
public final class SessionsListObserver<T> implements Observer {
    public final _sessionsListObserver$2 owner;

    @Override
    public void onChanged(Object value) {
        List list = (List) value;
        ((SessionRowAdapter) owner.this$0.sessionsListAdapter.getValue()).submitItem(list);
    }

    public SessionsListObserver(_sessionsListObserver$2 owner) {
        this.owner = owner;
    }
}
