/*
 * Opens the add-ticket screen from the tickets list when an AcknowledgeEvent.Acknowledge arrives.
 * Every other AppEvent is ignored, and the cast means a value that is not an AppEvent fails with
 * ClassCastException.
 */
package app.tickets.observers;

import androidx.lifecycle.Observer;
import ir.belvivia.clive.ui.ticket.TicketsListFragment;

import androidx.navigation.fragment.NavHostFragment;
import ir.cllive.android.R;

import app.event.AppEvent;

public final class TicketNavigationObserver implements Observer {
    public final TicketsListFragment owner;

    @Override
    public void onChanged(Object value) {
        if ((AppEvent) value instanceof AppEvent.AcknowledgeEvent.Acknowledge) {
            NavHostFragment.findNavController(owner).navigate(R.id.action_ticketsListFragment_to_addTicketFragment, null, null);
        }
    }

    public TicketNavigationObserver(TicketsListFragment owner) {
        this.owner = owner;
    }
}
