package app.viewmodel;

import android.app.Application;

import ir.cllive.android.R;

import app.clive.ui.EmptyViewListener;
import app.event.AppEvent;
import app.models.ErrorModel;

/**
 * Profile menu whose item clicks are translated into list events for the screen to handle.
 */
public final class ProfileMenuViewModel extends TokenAwareElsazoViewModel {
    public final EmptyViewListener menuListener = new EmptyViewListener() {
        @Override
        public void onMenuClick() {
            ProfileMenuViewModel.this.clickEvent.k(AppEvent.ListEvent.Dismiss.INSTANCE);
        }
    };

    public ProfileMenuViewModel(Application application) {
        super(application);
        u.j.b.g.e(application, "applicationContext");
    }

    @Override
    public void showError(ErrorModel errorModel) {
        u.j.b.g.e(errorModel, "errorModel");
    }

    /**
     * Each menu id maps to a fixed event; ids not listed send nothing. Sign out maps to FilterList
     * and payment history to Scroll.
     */
    public final void onMenuItemSelected(int i) {
        if (i == R.id.button_documents) {
            this.clickEvent.k(AppEvent.ListEvent.Load.INSTANCE);
        } else if (i == R.id.button_edit_profile) {
            this.clickEvent.k(AppEvent.ListEvent.Refresh.INSTANCE);
        } else if (i != R.id.button_payment_history) {
            if (i == R.id.button_sign_out) {
                this.clickEvent.k(AppEvent.ListEvent.FilterList.INSTANCE);
            } else if (i == R.id.button_support) {
                this.clickEvent.k(AppEvent.ListEvent.CloseList.INSTANCE);
            } else if (i == R.id.button_tickets) {
                this.clickEvent.k(AppEvent.ListEvent.SortList.INSTANCE);
            }
        } else {
            this.clickEvent.k(AppEvent.ListEvent.Scroll.INSTANCE);
        }
    }
}
