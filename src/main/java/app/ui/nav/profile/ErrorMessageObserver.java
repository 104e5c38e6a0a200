/*
 * Shows a message dialog on the sessions list screen for each non-null MessageState that is
 * emitted. The dialog has an OK positive button and no next action. Null values are ignored, so
 * resetting the value to null does not reopen a dialog.
 */
package app.ui.nav.profile;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import ir.cllive.android.R;
import ir.belvivia.clive.ui.user.SessionsListFragment;
import ir.belvivia.clive.utils.DialogUtils;

import dev.elsazo.android.widget.model.MessageState;

public final class ErrorMessageObserver implements Observer {
    public final SessionsListFragment owner;

    @Override
    public void onChanged(Object value) {
        MessageState message = (MessageState) value;
        if (message != null) {
            DialogUtils dialogUtils = DialogUtils.INSTANCE;
            AppCompatActivity context = SessionsListFragment.getHostActivity(owner);
            SessionsListFragment fragment = owner;
            // These arguments match the MessageDeleted dialog in AddTicketUiActionObserver,
            // including 4068 and the null action.
            DialogUtils.showMessageDialog(dialogUtils, context, fragment, null, message, R.string.action_ok, null,
                    null, null, null, false, false, null, 4068);
        }
    }

    public ErrorMessageObserver(SessionsListFragment owner) {
        this.owner = owner;
    }
}
