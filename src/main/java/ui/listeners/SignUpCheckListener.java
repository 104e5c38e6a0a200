package ui.listeners;

import android.widget.CompoundButton;

import app.databinding2.SignUpFormBindingImpl;

import ir.belvivia.clive.data.UserModel;
import ir.belvivia.clive.viewmodel.SignUpViewModel;

/**
 * Check box listener of the sign-up form.
 *
 * Stores the checked state in the request body held by the form's view model.
 */
public final class SignUpCheckListener implements CompoundButton.OnCheckedChangeListener {

    public interface CheckHost {
    }

    public final CheckHost host;
    public final int position;

    /**
     * @param host       the data binding class of the sign-up form
     * @param position   the id of the bound listener
     */
    public SignUpCheckListener(CheckHost host, int position) {
        // The host is later cast to the sign-up form binding, so passing any other implementation
        // throws ClassCastException on the first check change.
        this.host = host;
        this.position = position;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
        // Nothing is stored while the binding has no view model or the request body is unset; the
        // toggle is then silently dropped.
        SignUpViewModel model = ((SignUpFormBindingImpl) host).mViewModel;
        if (model != null) {
            UserModel.RequestBody body = model.userToChange.getValue();
            if (body != null) {
                // Mutates the held body in place without setting the LiveData, so observers of
                // requestBody are not notified.
                body.kunkorContestant = state;
            }
        }
    }
}
