package app.tickets.observers;

import androidx.lifecycle.Observer;

import androidx.navigation.fragment.NavHostFragment;
import ir.cllive.android.R;

import app.event.AppEvent;

/**
 * Opens the add-ticket screen on an Acknowledge event and ignores every other event.
 */
public final class TicketNavigationObserver<T> implements Observer {
    public final _uiActionObserver$2 owner;

    @Override
    public void onChanged(Object value) {
        if ((AppEvent) value instanceof AppEvent.AcknowledgeEvent.Acknowledge) {
            NavHostFragment.findNavController(owner.this$0).navigate(R.id.action_ticketsListFragment_to_addTicketFragment, null, null);
        }
    }

    public TicketNavigationObserver(_uiActionObserver$2 owner) {
        this.owner = owner;
    }
}
