package app.player.observers2;

import androidx.lifecycle.Observer;

import dev.elsazo.android.player.ui.ElsazoPlayerFragment;
import dev.elsazo.android.player.widgets.AppTimeBar;
import dev.elsazo.android.player.widgets.PlayerTimeTextView;

import app.player.R;

/**
 * Applies one forced visibility value to the progress bar and the position, slash and duration
 * texts.
 */
public final class TimeViewsVisibilityObserver<T> implements Observer<Integer> {

    public final TimeViewsVisibilityObserverHost owner;

    public TimeViewsVisibilityObserver(TimeViewsVisibilityObserverHost owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Integer visibility) {
        // forces the visibility on every time-related view that is present in the layout
        final AppTimeBar progressBar = ElsazoPlayerFragment.bindingOf(owner.getFragment()).getRoot().findViewById(R.id.exo_progress);
        // A view missing from the layout comes back null and is skipped without affecting the
        // others; an id bound to another widget type makes the assignment throw.
        if(progressBar != null) {
            progressBar.setForceVisibility(visibility);
        }

        final PlayerTimeTextView positionView = owner.getFragment().getViewDataBinding().getRoot().findViewById(R.id.exo_position);
        if(positionView != null) {
            positionView.setForceVisibility(visibility);
        }

        final PlayerTimeTextView timeSlashView = owner.getFragment().getViewDataBinding().getRoot().findViewById(R.id.exo_time_slash);
        if(timeSlashView != null) {
            timeSlashView.setForceVisibility(visibility);
        }

        final PlayerTimeTextView durationView = owner.getFragment().getViewDataBinding().getRoot().findViewById(R.id.exo_duration);
        if(durationView != null) {
            durationView.setForceVisibility(visibility);
        }
    }
}
