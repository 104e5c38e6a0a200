/*
 * Turns profile-menu selections into events on clickEvent, one event object per menu button, and
 * leaves error display empty. Observers of clickEvent decide what each event opens.
 */
package app.viewmodel;

import android.app.Application;

import ir.cllive.android.R;

import app.clive.ui.EmptyViewListener;
import app.event.AppEvent;
import app.models.ErrorModel;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileMenuViewModel extends TokenAwareElsazoViewModel {
    /**
     * A back action from the menu view is reported as the OpenItem event.
     */
    public final EmptyViewListener menuListener = new EmptyViewListener() {
        @Override
        public void onBack() {
            ProfileMenuViewModel.this.clickEvent.setValue(AppEvent.ListEvent.OpenItem.INSTANCE);
        }
    };

    public ProfileMenuViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "applicationContext");
    }

    @Override
    public void showError(ErrorModel errorModel) {
        // Errors are only null-checked, not shown.
        Intrinsics.checkNotNullParameter(errorModel, "errorModel");
    }

    /**
     * Matches the clicked view id against the menu buttons; an id that matches none of them emits
     * nothing. The payment-history button is handled by the final else branch, which emits Scroll.
     */
    public final void onMenuItemSelected(int i) {
        if (i == R.id.button_documents) {
            this.clickEvent.setValue(AppEvent.ListEvent.Load.INSTANCE);
        } else if (i == R.id.button_edit_profile) {
            this.clickEvent.setValue(AppEvent.ListEvent.Refresh.INSTANCE);
        } else if (i != R.id.button_payment_history) {
            if (i == R.id.button_sign_out) {
                this.clickEvent.setValue(AppEvent.ListEvent.FilterList.INSTANCE);
            } else if (i == R.id.button_support) {
                this.clickEvent.setValue(AppEvent.ListEvent.CloseList.INSTANCE);
            } else if (i == R.id.button_tickets) {
                this.clickEvent.setValue(AppEvent.ListEvent.SortList.INSTANCE);
            }
        } else {
            this.clickEvent.setValue(AppEvent.ListEvent.Scroll.INSTANCE);
        }
    }
}
