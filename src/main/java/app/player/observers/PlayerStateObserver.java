/*
 * Watches player overlay states on PlayerFragment and, for on-demand videos only, turns two of
 * them into events on PlayerDetailViewModel.clickEvent. A ReplayOverlay posts InfoRequired and a
 * LoadingOverlay posts InfoProvided, both built from the video's session and file ids.
 * PlayerCommandObserver sends these as "PlayStream" and "PauseStream" hub calls. Other overlays
 * and other kinds of file post nothing.
 */
package app.player.observers;

import app.event.AppEvent;
import app.viewmodel.TokenAwareElsazoViewModel;

import app.player.model.PlayerOverlay;
import ir.belvivia.clive.data.local.PlayingFileModel;
import ir.belvivia.clive.ui.player.PlayerFragment;
import ir.belvivia.clive.viewmodel.PlayerDetailViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerStateObserver implements Observer {
    public final PlayerFragment observer;

    public PlayerStateObserver(PlayerFragment playerStateObserverHost) {
        this.observer = playerStateObserverHost;
    }

    @Override
    public void onChanged(Object obj) {
        PlayerOverlay playerState = (PlayerOverlay) obj;
        PlayerFragment fragment = this.observer;
        PlayingFileModel.CompleteInfo completeInfo = fragment.playingVideoModel;
        // playingVideoModel must be set before the first state arrives. Otherwise the else branch
        // throws UninitializedPropertyAccessException, whatever the overlay.
        if (completeInfo != null) {
            // Only on-demand videos report play and pause back to the hub
            if (completeInfo instanceof PlayingFileModel.CompleteInfo.Video.OnDemand) {
                if (playerState instanceof PlayerOverlay.EndedOverlay.ReplayOverlay) {
                    TokenAwareElsazoViewModel viewModel = (PlayerDetailViewModel) fragment.playerDetailViewModel.getValue();
                    PlayingFileModel.CompleteInfo.Video.OnDemand onDemand = (PlayingFileModel.CompleteInfo.Video.OnDemand) completeInfo;
                    String sessionId = onDemand.sessionId;
                    String fileId = onDemand.id;
                    // throw null raises NullPointerException. The checks below also throw if the
                    // on-demand model has a null session or file id.
                    if (viewModel == null) {
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(sessionId, "sessionId");
                    Intrinsics.checkNotNullParameter(fileId, "fileId");
                    viewModel.clickEvent.setValue(new AppEvent.QuestionEvent.InfoRequired(sessionId, fileId));
                } else if (playerState instanceof PlayerOverlay.LoadingOverlay) {
                    TokenAwareElsazoViewModel viewModel = (PlayerDetailViewModel) fragment.playerDetailViewModel.getValue();
                    PlayingFileModel.CompleteInfo.Video.OnDemand onDemand = (PlayingFileModel.CompleteInfo.Video.OnDemand) completeInfo;
                    String sessionId = onDemand.sessionId;
                    String fileId = onDemand.id;
                    if (viewModel == null) {
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(sessionId, "sessionId");
                    Intrinsics.checkNotNullParameter(fileId, "fileId");
                    // Loading and replay map to different events, so each posts its own event and
                    // triggers its own hub call.
                    viewModel.clickEvent.setValue(new AppEvent.QuestionEvent.InfoProvided(sessionId, fileId));
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("playingVideoModel");
            throw null;
        }
    }
}
