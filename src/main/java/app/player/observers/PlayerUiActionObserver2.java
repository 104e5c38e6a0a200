/*
 * Turns player option events into UI actions on the owning PlayerFragment. OptionsLoaded opens a
 * bottom sheet that lists the loaded options, and a tap on an option goes to a
 * PlayerSettingSelectedListener, which gets the dialog, the fragment, the same option list and the
 * view model's selectionListener. OptionCourse opens the course detail screen with the course id.
 * OptionReset goes back one step in navigation. Other events are ignored.
 */
package app.player.observers;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;
import com.afollestad.materialdialogs.LayoutMode;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;

import app.clive.ui.ViewListener;
import app.event.AppEvent;
import app.core.common.model.event.ListItem;
import app.list.adapter.PlayerOptionAdapter;
import app.list.adapter.BaseRowAdapter2;
import app.viewmodel.VideoPlayerViewModel;

import dev.elsazo.android.ui.ElsazoFragment;

import ir.cllive.android.R;
import ir.belvivia.clive.ui.player.PlayerFragment;
import ir.belvivia.clive.utils.PlayerSettingSelectedListener;

import java.util.List;

public final class PlayerUiActionObserver2 implements Observer {
    public final PlayerFragment owner;

    @Override
    public void onChanged(Object value) {
        AppEvent appEvent = (AppEvent) value;
        if (appEvent instanceof AppEvent.OptionEvent.OptionsLoaded) {
            AppCompatActivity context = PlayerFragment.getHostActivity(owner);
            ElsazoFragment fragment = owner;
            List<ListItem.PlayerOptionItem> playerOptions = ((AppEvent.OptionEvent.OptionsLoaded) appEvent).options;
            // The fragment's view model is cast to VideoPlayerViewModel, so this observer only
            // works for a fragment whose getViewModel returns that type.
            ViewListener callbacks = ((VideoPlayerViewModel) fragment.getViewModel()).selectionListener;
            MaterialDialog dialog = new MaterialDialog(context, new BottomSheet(LayoutMode.WRAP_CONTENT));
            // Binds the dialog to the fragment's lifecycle, so its lifetime follows the fragment
            // instead of outliving it.
            LifecycleExtKt.lifecycleOwner(dialog, fragment);
            // The list passed to the adapter and the one passed to the click listener are the same
            // object, so a tapped row's position indexes into the options that were shown.
            DialogListExtKt.customListAdapter(dialog,
                    new PlayerOptionAdapter(playerOptions,
                    new BaseRowAdapter2.ClickListenerHolder(new PlayerSettingSelectedListener(dialog,
                    fragment, playerOptions, callbacks))), null);
            dialog.show();
        } else if (appEvent instanceof AppEvent.OptionEvent.OptionCourse) {
            String courseId = ((AppEvent.OptionEvent.OptionCourse) appEvent).courseId;
            NavController controller = NavHostFragment.findNavController(owner);
            Bundle bundle = new Bundle();
            // The destination reads the id under the key "courseId", so this key must match that
            // screen's argument name.
            bundle.putString("courseId", courseId);
            controller.navigate(R.id.action_playerDetailFragment_to_courseDetailFragment, bundle, null);
        } else if (appEvent instanceof AppEvent.OptionEvent.OptionReset) {
            // Navigates up with no arguments, leaving the player screen.
            NavHostFragment.findNavController(owner).navigateUp();
        }
    }

    public PlayerUiActionObserver2(PlayerFragment owner) {
        this.owner = owner;
    }
}
