/*
 * Shows or hides the shared loading dialog from a Boolean stream on the sign-in screens. It uses
 * the same static DialogUtils.loadingDialog as LoadingObserver, so only one loading dialog exists
 * across both screens, and a false from either one closes it.
 */
package app.ui.nav.profile;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ir.cllive.android.R;
import ir.belvivia.clive.ui.user.SignInBaseFragment;
import ir.belvivia.clive.utils.DialogUtils;

public final class SignInLoadingObserver implements Observer {
    public final SignInBaseFragment owner;

    @Override
    public void onChanged(Object value) {
        Boolean loading = (Boolean) value;
        // A null value is ignored and leaves any open dialog in place.
        if (loading != null) {
            boolean booleanValue = loading;
            if (booleanValue) {
                AppCompatActivity context = SignInBaseFragment.getHostActivity(owner);
                // A dialog left over from an earlier activity instance is dropped.
                DialogUtils.loadingDialog = DialogUtils.INSTANCE.ownedDialog(DialogUtils.loadingDialog, context);
                // A dialog that is still open and owned by this activity is kept, so a repeated
                // true changes nothing.
                if (DialogUtils.loadingDialog == null) {
                    AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context);
                    builder.setView(R.layout.dialog_loading);
                    // With cancelling turned off, the user cannot close the dialog; it stays up
                    // until a false value is emitted.
                    builder.setCancelable(false);
                    AlertDialog dialog = builder.create();
                    // The owning activity is recorded on the dialog, so ownedDialog can tell later
                    // whether it belongs to the current activity.
                    dialog.setOwnerActivity(context);
                    dialog.show();
                    DialogUtils.loadingDialog = dialog;
                }
            } else if (!booleanValue) {
                // The host activity is resolved even though only the shared dialog is dismissed
                SignInBaseFragment.getHostActivity(owner);
                AppCompatDialog dialog = DialogUtils.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Resetting the field to null makes the next true emission create a new dialog.
                DialogUtils.loadingDialog = null;
            }
        }
    }

    public SignInLoadingObserver(SignInBaseFragment owner) {
        this.owner = owner;
    }
}
