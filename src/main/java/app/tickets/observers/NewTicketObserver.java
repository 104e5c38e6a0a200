package app.tickets.observers;

import androidx.lifecycle.Observer;

import ir.belvivia.clive.ui.ticket.TicketsListFragment;
import ir.belvivia.clive.utils.UtilsKt;
import ir.belvivia.clive.viewmodel.TicketsListViewModel;

import java.util.Collection;
import java.util.List;

import app.event.ListItem;
import app.message.MessageState;
import app.model.TicketsData;

/**
 * Inserts a newly created ticket at the top of the list, then clears the shared ticket value so it
 * is not inserted twice.
 */
public final class NewTicketObserver<T> implements Observer {
    public final _addNewTicketObserver$2 owner;

    @Override
    public void onChanged(Object value) {
        TicketsData.Ticket ticket = (TicketsData.Ticket) value;
        if (ticket != null) {
            TicketsListViewModel model = TicketsListFragment.getTicketsListViewModel(owner.this$0);
            Collection collection = model.items.d();
            // An empty or null list means an error or empty state may be showing; posting state 3
            // replaces it before the first row appears.
            if ((collection != null && !collection.isEmpty() ? 0 : 1) != 0) {
                model.errorState.k(new MessageState(3, 0, 0, null, 0, null, 0, null, 254));
            }
            List<ListItem> list = model.items.d();
            if (list != null) {
                // If the list is null, the ticket is dropped, but refresh and the reset still run.
                list.add(0, new ListItem.TicketItem(ticket));
            }
            // The list was changed in place, so observers must be notified explicitly.
            UtilsKt.refresh(model.items);
            owner.this$0.getMainViewModel().ticketModel.k(null);
        }
    }

    public NewTicketObserver(_addNewTicketObserver$2 owner) {
        this.owner = owner;
    }
}
