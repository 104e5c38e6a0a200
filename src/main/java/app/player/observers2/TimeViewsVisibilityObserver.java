/*
 * Applies one visibility value from LiveData to the player's time widgets: the progress bar and
 * the position, separator and duration texts. Each is looked up by id under the fragment's binding
 * root and forced to the given visibility.
 */
package app.player.observers2;

import androidx.lifecycle.Observer;

import dev.elsazo.android.player.ui.ElsazoPlayerFragment;
import dev.elsazo.android.player.widgets.AppTimeBar;
import dev.elsazo.android.player.widgets.PlayerTimeTextView;

import app.player.R;

public final class TimeViewsVisibilityObserver implements Observer<Integer> {

    public final ElsazoPlayerFragment<?, ?> owner;

    public TimeViewsVisibilityObserver(ElsazoPlayerFragment<?, ?> owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Integer visibility) {
        // forces the visibility on every time-related view that is present in the layout
        final AppTimeBar progressBar = ElsazoPlayerFragment.bindingOf(owner).getRoot().findViewById(R.id.exo_progress);
        // A layout without this id yields null, which is skipped instead of failing.
        if(progressBar != null) {
            progressBar.setForceVisibility(visibility);
        }

        final PlayerTimeTextView positionView = owner.getViewDataBinding().getRoot().findViewById(R.id.exo_position);
        if(positionView != null) {
            positionView.setForceVisibility(visibility);
        }

        // Each lookup is independent, so a missing view leaves the others still applied.
        final PlayerTimeTextView timeSlashView = owner.getViewDataBinding().getRoot().findViewById(R.id.exo_time_slash);
        if(timeSlashView != null) {
            timeSlashView.setForceVisibility(visibility);
        }

        final PlayerTimeTextView durationView = owner.getViewDataBinding().getRoot().findViewById(R.id.exo_duration);
        if(durationView != null) {
            durationView.setForceVisibility(visibility);
        }
    }
}
