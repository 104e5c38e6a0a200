/*
 * Shows or hides one blocking loading dialog over the list fragment's host activity as the
 * observed Boolean changes. The dialog is kept in the static DialogUtils.currentDialog, which the
 * BaseFragment and BasePagerFragment loading observers share, so any of the three can dismiss a
 * dialog that another opened. true opens the dialog unless one is already held, false dismisses it
 * and resets the field to null, and a null emission leaves everything as it is.
 */
package app.fragment.observers;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ir.cllive.android.R;
import ir.belvivia.clive.ui.base.BaseListFragment;
import ir.belvivia.clive.utils.DialogUtils;

public final class BaseListFragmentLoadingObserver<T> implements Observer<T> {
    public final BaseListFragment owner;

    public BaseListFragmentLoadingObserver(BaseListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(T t) {
        Boolean it = (Boolean) t;
        if (it != null) {
            boolean booleanValue = it.booleanValue();
            if (booleanValue) {
                BaseListFragment baseListFragment = this.owner;
                AppCompatActivity activity = BaseListFragment.requireHostActivity(baseListFragment);
                // A dialog left over from an earlier activity instance is dropped.
                DialogUtils.currentDialog = DialogUtils.INSTANCE.ownedDialog(DialogUtils.currentDialog, activity);
                // Only one loading dialog is shown at a time.
                if (DialogUtils.currentDialog == null) {
                    AlertDialog.Builder builder = new MaterialAlertDialogBuilder(activity);
                    builder.setView(R.layout.dialog_loading);
                    // With cancelable off, back presses and outside taps cannot close the dialog,
                    // so it remains until code dismisses it, such as on a false emission.
                    builder.setCancelable(false);
                    AlertDialog dialog = builder.create();
                    dialog.setOwnerActivity(activity);
                    dialog.show();
                    // Saving the dialog in the shared field means a second true emission shows
                    // nothing new while this one is still held.
                    DialogUtils.currentDialog = dialog;
                }
            } else if (!booleanValue) {
                BaseListFragment baseListFragment2 = this.owner;
                BaseListFragment.requireHostActivity(baseListFragment2);
                AppCompatDialog shownDialog = DialogUtils.currentDialog;
                if (shownDialog != null) {
                    shownDialog.dismiss();
                }
                DialogUtils.currentDialog = null;
            }
        }
    }
}
