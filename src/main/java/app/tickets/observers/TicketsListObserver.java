/*
 * Passes each emitted list to the tickets list adapter held by the owning fragment. The holder's
 * current value is cast to TicketRowAdapter, so it must already hold one when a list arrives.
 */
package app.tickets.observers;

import androidx.lifecycle.Observer;
import ir.belvivia.clive.ui.ticket.TicketsListFragment;

import java.util.List;

import app.list.adapter.TicketRowAdapter;

public final class TicketsListObserver implements Observer {
    public final TicketsListFragment owner;

    @Override
    public void onChanged(Object value) {
        List list = (List) value;
        ((TicketRowAdapter) owner.getTicketsListAdapter().getValue()).submitItem(list);
    }

    public TicketsListObserver(TicketsListFragment owner) {
        this.owner = owner;
    }
}
