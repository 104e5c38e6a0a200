/*
 * Routes basket screen events from an observed LiveData to dialogs, navigation or the shared
 * basket count of the owning BasketFragment. onChanged casts each value to AppEvent and tests its
 * type in a fixed order. A row choice opens a delete confirmation built from the fragment's view
 * model. Package, course, finalize and submit events navigate away from the basket destination,
 * and a close event lowers the main view model's count. Events of any other AppEvent type match no
 * branch and do nothing.
 */
package app.basket.observers;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;
import app.event.AppEvent;
import app.event.AppEvent.SelectionEvent;
import app.core.common.model.event.ListItem;
import app.clive.ui.EmptyViewListener;
import app.clive.ui.ScreenState;
import app.clive.ui.ToggleRowAction;

import ir.cllive.android.R;
import ir.belvivia.clive.ui.basket.BasketFragment;
import ir.belvivia.clive.utils.DialogUtils;

public final class BasketUiActionsObserver<T> implements Observer<T> {
    public final BasketFragment owner;

    public BasketUiActionsObserver(BasketFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(T t) {
        // A value that is not an AppEvent throws ClassCastException here, while null passes the
        // cast, fails every instanceof test and is ignored.
        AppEvent it = (AppEvent) t;
        if (it instanceof SelectionEvent.RowChosen) {
            DialogUtils dialogUtils = DialogUtils.INSTANCE;
            BasketFragment basketFragment = this.owner;
            Context context = BasketFragment.getHostActivity(basketFragment);
            BasketFragment basketFragment2 = this.owner;
            ListItem.BasketItem basketItem = ((SelectionEvent.RowChosen) it).row;
            // The view model's delete listener and the chosen row are wrapped in a ToggleRowAction
            // that the dialog receives as its action, and the row's title is formatted into the
            // message resource.
            EmptyViewListener listener = BasketFragment.getViewModel(basketFragment2).getDeleteItemListener();
            // Ask before removing the item from the basket.
            DialogUtils.showDialogWithDefaults$default(dialogUtils, context, basketFragment2, ScreenState.ErrorState.INSTANCE, null, R.string.title_dialog_ask_to_remove_basket_item, null, null, context.getString(R.string.message_dialog_ask_to_remove_basket_item, basketItem.basketItemModel.title), R.string.action_delete, null, R.string.action_cancel, null, null, false, false, new ToggleRowAction(listener, basketItem), 31336);
        } else if (it instanceof SelectionEvent.PackageChosen) {
            String packageId = ((SelectionEvent.PackageChosen) it).packageId;
            NavController controller = NavHostFragment.findNavController(this.owner);
            Bundle bundle = new Bundle();
            // The package detail destination receives the id as a Bundle argument under the
            // "packageId" key.
            bundle.putString("packageId", packageId);
            controller.navigate(R.id.action_action_basket_to_packageDetailFragment, bundle, null);
        } else if (it instanceof SelectionEvent.CourseChosen) {
            String courseId = ((SelectionEvent.CourseChosen) it).courseId;
            NavController controller = NavHostFragment.findNavController(this.owner);
            Bundle bundle = new Bundle();
            // The id goes under the "courseId" key here, separate from the package key above.
            bundle.putString("courseId", courseId);
            controller.navigate(R.id.action_action_basket_to_courseDetailFragment, bundle, null);
        } else if (it instanceof AppEvent.Basket.FinalizeClicked) {
            NavHostFragment.findNavController(this.owner).navigate(R.id.action_action_basket_to_checkoutBasketFragment, null, null);
        } else if (it instanceof SelectionEvent.Submit) {
            NavHostFragment.findNavController(this.owner).navigate(R.id.action_action_basket_to_action_vitrin, null, null);
        } else if (it instanceof SelectionEvent.Closed) {
            // basketCount belongs to the main view model, so the change is visible beyond this
            // fragment; a stored 3 becomes 2, and a null value stays null rather than becoming -1.
            MutableLiveData<Integer> mutableLiveData = BasketFragment.getMainViewModel(this.owner).basketCount;
            Integer it2 = mutableLiveData.getValue();
            // Decrease the basket item count by one.
            mutableLiveData.setValue(it2 != null ? Integer.valueOf(it2.intValue() - 1) : null);
        }
    }
}
