package app.tickets.observers;

import androidx.lifecycle.Observer;

import java.util.List;

import app.list.adapter.TicketRowAdapter;

/**
 * Forwards each emitted ticket list to the tickets list adapter.
 */
public final class TicketsListObserver<T> implements Observer {
    public final _ticketsListObserver$2 owner;

    @Override
    public void onChanged(Object value) {
        List list = (List) value;
        ((TicketRowAdapter) owner.this$0.ticketsListAdapter.getValue()).submitItem(list);
    }

    public TicketsListObserver(_ticketsListObserver$2 owner) {
        this.owner = owner;
    }
}
