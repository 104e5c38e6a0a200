/*
 * Maps profile menu events onto actions on the owning ProfileFragment. FilterList asks the user to
 * confirm signing out. Scroll, Load, Refresh, SortList and CloseList each navigate to a different
 * screen: payment history, documents, sign-up with the current user, tickets and support. OpenItem
 * signs the user out and posts a Stop event to the main view model. Any other event is ignored.
 */
package app.ui.nav.profile;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;
import dev.elsazo.android.ui.ElsazoFragment;

import ir.cllive.android.R;
import ir.belvivia.clive.data.UserModel;
import ir.belvivia.clive.ui.user.ProfileFragment;
import ir.belvivia.clive.ui.user.SignUpFragment;
import ir.belvivia.clive.utils.DialogUtils;

import app.clive.ui.BackAction;
import app.clive.ui.EmptyViewListener;
import app.clive.ui.ScreenState;
import app.clive.ui.SessionStore;
import app.event.AppEvent;
import app.viewmodel.ProfileMenuViewModel;
import app.viewmodel.TokenAwareElsazoViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileUiActionObserver implements Observer {
    public final ProfileFragment owner;

    @Override
    public void onChanged(Object value) {
        AppEvent appEvent = (AppEvent) value;
        if (appEvent instanceof AppEvent.ListEvent.FilterList) {
            DialogUtils dialogUtils = DialogUtils.INSTANCE;
            AppCompatActivity context = ProfileFragment.getHostActivity(owner);
            ElsazoFragment fragment = owner;
            // The view model is cast to ProfileMenuViewModel. Its menuListener, wrapped in a
            // BackAction, receives the result of the sign-out dialog.
            EmptyViewListener dialogCallbacks = ((ProfileMenuViewModel) fragment.getViewModel()).menuListener;
            Integer titleRes = R.string.title_dialog_ask_to_sign_out;
            Integer messageRes = R.string.message_dialog_ask_to_sign_out;
            // The dialog shows the sign-out title and message, a sign-out positive button and a
            // cancel negative button, in the error state. The trailing 31400 is passed unchanged.
            DialogUtils.showDialogWithDefaults(dialogUtils, context, fragment, ScreenState.ErrorState.INSTANCE, null,
                    titleRes, null, messageRes, null, R.string.action_sign_out, null, R.string.action_cancel, null,
                    null, false, false, new BackAction(dialogCallbacks), 31400);
        } else if (appEvent instanceof AppEvent.ListEvent.Scroll) {
            NavHostFragment.findNavController(owner).navigate(R.id.action_action_profile_to_paymentHistoryFragment, null, null);
        } else if (appEvent instanceof AppEvent.ListEvent.Load) {
            String title = owner.getString(R.string.title_fragment_documents);
            NavController controller = NavHostFragment.findNavController(owner);
            Bundle bundle = new Bundle();
            // The keys "callType" and "title" are exactly the ones
            // DocumentsListFragmentArgs.fromBundle requires; if either is left out, that screen
            // throws IllegalArgumentException.
            bundle.putInt("callType", 2);
            bundle.putString("title", title);
            controller.navigate(R.id.action_action_profile_to_documentsListFragment, bundle, null);
        } else if (appEvent instanceof AppEvent.ListEvent.Refresh) {
            UserModel.Response response = SessionStore.INSTANCE.getUser();
            // Opening sign-up needs a signed-in user. If SessionStore has none, checkNotNull
            // throws here and no navigation happens.
            Intrinsics.checkNotNull(response);
            // The same 2 is used both to choose the title resource and as the directions' call
            // type, so the two stay consistent.
            String title = owner.getString(SignUpFragment.getTitleRes(2));
            ActionProfileToSignUp directions = new ActionProfileToSignUp(response, 2, title);
            NavHostFragment.findNavController(owner).navigate(directions);
        } else if (appEvent instanceof AppEvent.ListEvent.SortList) {
            NavHostFragment.findNavController(owner).navigate(R.id.action_action_profile_to_ticketsListFragment, null, null);
        } else if (appEvent instanceof AppEvent.ListEvent.CloseList) {
            NavHostFragment.findNavController(owner).navigate(R.id.action_action_profile_to_supportFragment, null, null);
        } else if (appEvent instanceof AppEvent.ListEvent.OpenItem) {
            // The main view model is fetched before signOut is called.
            TokenAwareElsazoViewModel viewModel = ProfileFragment.getMainViewModel(owner);
            // The session is cleared before Stop (restart the app) is posted, so observers of that event
            // already see no user.
            SessionStore.INSTANCE.signOut();
            viewModel.clickEvent.setValue(AppEvent.PlaybackEvent.Stop.INSTANCE);
        }
    }

    public ProfileUiActionObserver(ProfileFragment owner) {
        this.owner = owner;
    }
}
