/*
 * Turns ticket message events into UI actions on the owning AddTicketFragment. MessageSent and
 * MessageDeleted each show a message dialog with an OK button. MessageRead goes back one step in
 * navigation. TicketUpdated publishes the updated ticket to the shared MainViewModel. Any other
 * event type is ignored.
 */
package app.tickets.observers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import androidx.navigation.fragment.NavHostFragment;
import dev.elsazo.android.ui.ElsazoFragment;

import ir.cllive.android.R;
import ir.belvivia.clive.ui.ticket.AddTicketFragment;
import ir.belvivia.clive.utils.DialogUtils;
import ir.belvivia.clive.viewmodel.AddTicketViewModel;
import ir.belvivia.clive.viewmodel.MainViewModel;

import app.clive.ui.EmptyViewListener;
import app.clive.ui.NextAction;
import app.event.AppEvent;
import dev.elsazo.android.widget.model.MessageState;
import app.model.SupportBase;

public final class AddTicketUiActionObserver implements Observer {
    public final AddTicketFragment owner;

    @Override
    public void onChanged(Object value) {
        AppEvent appEvent = (AppEvent) value;
        boolean isMessageSent = appEvent instanceof AppEvent.MessageEvent.MessageSent;
        // Both dialog branches use the same OK label for the positive button.
        Integer positiveTitle = R.string.action_ok;
        if (isMessageSent) {
            DialogUtils dialogUtils = DialogUtils.INSTANCE;
            AppCompatActivity context = AddTicketFragment.getHostActivity(owner);
            ElsazoFragment fragment = owner;
            MessageState message = ((AppEvent.MessageEvent.MessageSent) appEvent).message;
            // The view model's ticketCallback is wrapped in a NextAction and passed to the dialog,
            // so confirming the sent message runs that callback. The deleted-message dialog below
            // passes no action.
            EmptyViewListener dialogCallbacks = ((AddTicketViewModel) fragment.getViewModel()).ticketCallback;
            // The trailing 1764 and 4068 are passed unchanged to showMessageDialog; the two
            // branches use different values and set different arguments (Boolean.FALSE and the
            // action versus null), so keep each value paired with its own argument list.
            DialogUtils.showMessageDialog(dialogUtils, context, fragment, null, message, positiveTitle, null, null,
                    null, Boolean.FALSE, false, false, new NextAction(dialogCallbacks), 1764);
        } else if (appEvent instanceof AppEvent.MessageEvent.MessageDeleted) {
            DialogUtils dialogUtils = DialogUtils.INSTANCE;
            AppCompatActivity context = AddTicketFragment.getHostActivity(owner);
            AddTicketFragment fragment = owner;
            MessageState message = ((AppEvent.MessageEvent.MessageDeleted) appEvent).message;
            DialogUtils.showMessageDialog(dialogUtils, context, fragment, null, message, positiveTitle, null, null,
                    null, null, false, false, null, 4068);
        } else if (appEvent instanceof AppEvent.MessageEvent.MessageRead) {
            NavHostFragment.findNavController(owner).navigateUp();
        } else if (appEvent instanceof AppEvent.MessageEvent.TicketUpdated) {
            MainViewModel model = AddTicketFragment.getMainViewModel(owner);
            SupportBase.SupportResponse ticket = ((AppEvent.MessageEvent.TicketUpdated) appEvent).ticket;
            // Sets the shared ticketModel, which NewTicketObserver reads as a non-null ticket and
            // then resets to null.
            model.ticketModel.setValue(ticket);
        }
    }

    public AddTicketUiActionObserver(AddTicketFragment owner) {
        this.owner = owner;
    }
}
