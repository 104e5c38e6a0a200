/*
 * Turns UI actions from the player view model into calls on the player fragment: showing the
 * quality or speed selector, applying playback parameters, re-initialising the player with no URL
 * or offset, and toggling orientation. Actions are matched by type in a fixed chain, and a value
 * that matches none, such as null, does nothing.
 */
package app.player.observers2;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.lifecycle.Observer;

import com.google.android.exoplayer2.SimpleExoPlayer;

import dev.elsazo.android.player.ui.ElsazoPlayerFragment;

import ir.belvivia.clive.ui.player.PlayerFragment;

import app.player.model.PlayerUiAction;

public final class PlayerUiActionObserver implements Observer<PlayerUiAction> {

    public final ElsazoPlayerFragment<?, ?> owner;

    public PlayerUiActionObserver(ElsazoPlayerFragment<?, ?> owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(final PlayerUiAction o) {
        if(o instanceof PlayerUiAction.ShowQualityAction)
            ((PlayerFragment) owner).showQualitySelector(
                    ((PlayerUiAction.ShowQualityAction)o).tracks,
                    ((PlayerUiAction.ShowQualityAction)o).selected
            );

        else if(o instanceof PlayerUiAction.ShowSpeedAction)
            ((PlayerFragment) owner).showSpeedSelector(
                    ((PlayerUiAction.ShowSpeedAction)o).speed
            );

        else if(o instanceof PlayerUiAction.SetPlaybackParamsAction)
        {
            // Parameters are dropped when getPlayer returns null, so no player gets them later.
            final SimpleExoPlayer player = owner.getPlayer();
            if(player != null)
            {
                player.setPlaybackParameters(((PlayerUiAction.SetPlaybackParamsAction)o).getParams());
            }
        }

        else if(o instanceof PlayerUiAction.ResetPlayerAction)
            ElsazoPlayerFragment.initializePlayer(owner, null, null);

        else if(o instanceof PlayerUiAction.ToggleOrientationAction)
        {
            // switch between landscape and portrait
            Activity activity = ElsazoPlayerFragment.activityOf(owner);
            // Only an exact LANDSCAPE request flips to PORTRAIT; PORTRAIT, UNSPECIFIED or any
            // sensor mode becomes LANDSCAPE.
            activity.setRequestedOrientation((activity.getRequestedOrientation() ==
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ?
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
            activity.getRequestedOrientation();

            // The controls are hidden on each toggle, after the new orientation has been
            // requested.
            owner.onControlsHidden();
        }
    }
}
