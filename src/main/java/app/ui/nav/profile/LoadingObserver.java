/*
 * Shows or hides one app-wide loading dialog from a Boolean stream on the sessions list screen.
 * The dialog is kept in the static DialogUtils.loadingDialog, which SignInLoadingObserver uses as
 * well, so a false from either observer hides the dialog that either one showed.
 */
package app.ui.nav.profile;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ir.cllive.android.R;
import ir.belvivia.clive.ui.user.SessionsListFragment;
import ir.belvivia.clive.utils.DialogUtils;

public final class LoadingObserver implements Observer {
    public final SessionsListFragment owner;

    @Override
    public void onChanged(Object value) {
        Boolean loading = (Boolean) value;
        // A null value changes nothing, so the dialog stays as it is.
        if (loading != null) {
            boolean booleanValue = loading;
            if (booleanValue) {
                AppCompatActivity context = SessionsListFragment.getHostActivity(owner);
                // A dialog left over from an earlier activity instance is dropped.
                DialogUtils.loadingDialog = DialogUtils.INSTANCE.ownedDialog(DialogUtils.loadingDialog, context);
                // A repeated true while a dialog owned by this activity is open reuses it, so
                // dialogs do not stack.
                if (DialogUtils.loadingDialog == null) {
                    AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context);
                    builder.setView(R.layout.dialog_loading);
                    // The dialog cannot be cancelled with back or an outside touch; only a later
                    // false emission closes it.
                    builder.setCancelable(false);
                    AlertDialog dialog = builder.create();
                    // The owner activity is set before the dialog is stored, so later calls to
                    // ownedDialog can compare it with the current activity.
                    dialog.setOwnerActivity(context);
                    dialog.show();
                    DialogUtils.loadingDialog = dialog;
                }
            } else if (!booleanValue) {
                // The host activity is resolved even though only the shared dialog is dismissed
                SessionsListFragment.getHostActivity(owner);
                AppCompatDialog dialog = DialogUtils.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The field is cleared even when it was already null, so the next true builds a
                // new dialog.
                DialogUtils.loadingDialog = null;
            }
        }
    }

    public LoadingObserver(SessionsListFragment owner) {
        this.owner = owner;
    }
}
