/*
 * Forwards each visibility change of an ExoPlayer control view to the owning player view model,
 * passing the int visibility value through unchanged.
 */
package app.player.listeners;

import com.google.android.exoplayer2.ui.PlayerControlView;

import dev.elsazo.android.player.viewmodel.ElsazoPlayerViewModel;

public final class ControllerVisibilityListener implements PlayerControlView.VisibilityListener {

    public final ElsazoPlayerViewModel owner;

    public ControllerVisibilityListener(ElsazoPlayerViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onVisibilityChange(int it) {
        this.owner.onControllerVisibilityChanged(it);
    }
}
