/*
 * Adds a newly created ticket to the top of the tickets list that the TicketsListViewModel keeps.
 * A non-null ticket is inserted in place at index 0, the items value is re-emitted so observers
 * redraw, and the shared ticketModel is reset. A null value is ignored, and the reset itself sends
 * that null.
 */
package app.tickets.observers;

import androidx.lifecycle.Observer;

import ir.belvivia.clive.ui.ticket.TicketsListFragment;
import ir.belvivia.clive.utils.UtilsKt;
import ir.belvivia.clive.viewmodel.TicketsListViewModel;

import java.util.Collection;
import java.util.List;

import app.core.common.model.event.ListItem;
import dev.elsazo.android.widget.model.MessageState;
import app.model.SupportBase;

public final class NewTicketObserver implements Observer {
    public final TicketsListFragment owner;

    @Override
    public void onChanged(Object value) {
        SupportBase.SupportResponse ticket = (SupportBase.SupportResponse) value;
        if (ticket != null) {
            TicketsListViewModel model = TicketsListFragment.getTicketsListViewModel(owner);
            Collection collection = model.items.getValue();
            // When the list is null or empty, the ternary gives 1 and errorState is replaced with
            // a new MessageState. With two tickets already shown it gives 0 and errorState is left
            // as it is.
            if ((collection != null && !collection.isEmpty() ? 0 : 1) != 0) {
                model.errorState.setValue(new MessageState(3, -1, -1, null, -1, null, -1, null));
            }
            // The list is mutated in place: two existing items become three, with the new ticket
            // first. If items is null nothing is added, but the value is still re-emitted below.
            List<ListItem> list = model.items.getValue();
            if (list != null) {
                list.add(0, new ListItem.TicketItem(ticket));
            }
            // Because the list object is the same, items is re-published explicitly so that
            // observers see the insertion.
            UtilsKt.notifyObserver(model.items);
            // Clearing ticketModel keeps the same ticket from being inserted again on a later
            // emission. The resulting null is skipped by the check above.
            owner.getMainViewModel().ticketModel.setValue(null);
        }
    }

    public NewTicketObserver(TicketsListFragment owner) {
        this.owner = owner;
    }
}
