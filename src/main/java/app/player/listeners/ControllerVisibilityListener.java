package app.player.listeners;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class ControllerVisibilityListener implements PlayerControlView.VisibilityListener {

    public final ControllerVisibilityListenerHost owner;

    public ControllerVisibilityListener(ControllerVisibilityListenerHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onVisibilityChange(int it) {
        // The visibility value from the controller is passed to the view model unchanged.
        this.owner.getFragment().getViewModel().onControllerVisibilityChanged(it);
    }
}
