/*
 * Runnable bound to a player view model in the place of a playback report task; run holds no
 * report logic, and the owner is read only to choose which error to raise.
 */
package app.player.listeners;

import kotlin.NotImplementedError;

import dev.elsazo.android.player.viewmodel.ElsazoPlayerViewModel;

public final class PlaybackReportRunnable implements Runnable {

    public final ElsazoPlayerViewModel owner;

    public PlaybackReportRunnable(ElsazoPlayerViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // run always throws: NotImplementedError when it has an owner, NullPointerException
        // when not.
        if(owner != null)
        {
            // The message tells callers to override this behaviour before turning on report
            // playback.
            throw new NotImplementedError(
                    "An operation is not implemented: " +
                            "You should override this function if you are going to have the report playback feature");
        }
        throw new NullPointerException();
    }
}
