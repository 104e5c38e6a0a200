/*
 * Drives the player fragment's player from overlay state: a source overlay starts the player on
 * its URL at its offset, and a message overlay releases the player.
 */
package app.player.observers2;

import androidx.lifecycle.Observer;

import dev.elsazo.android.player.ui.ElsazoPlayerFragment;

import app.player.model.PlayerOverlay;

public final class PlayerStateObserver implements Observer<PlayerOverlay>{

    public final ElsazoPlayerFragment<?, ?> owner;

    public PlayerStateObserver(ElsazoPlayerFragment<?, ?> owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(PlayerOverlay playerOverlay) {
        // Any other overlay value, including null, matches neither check and leaves the player as
        // it is.
        if(playerOverlay instanceof PlayerOverlay.SourceOverlay)
            ElsazoPlayerFragment.initializePlayer(
                    owner,
                    ((PlayerOverlay.SourceOverlay.UrlSourceOverlay)playerOverlay).getUrl(),
                    ((PlayerOverlay.SourceOverlay.UrlSourceOverlay)playerOverlay).getOffset()
            );

        else if(playerOverlay instanceof PlayerOverlay.MessageOverlay) {
            ElsazoPlayerFragment.releasePlayer(owner);
        }
    }
}
