package app.player.observers;

import app.event.AppEvent;
import app.viewmodel.TokenAwareElsazoViewModel;

import ir.belvivia.clive.data.local.PlayingFileModel;
import ir.belvivia.clive.ui.player.PlayerFragment;
import ir.belvivia.clive.viewmodel.PlayerDetailViewModel;

import m.p.q_2;

import u.j.b.g;

/**
 * Maps player state changes of on-demand videos to hub play and pause reports.
 */
public final class PlayerStateObserver<T> implements q_2 {
    public final PlayerStateObserverHost observer;

    public PlayerStateObserver(PlayerStateObserverHost playerStateObserverHost) {
        this.observer = playerStateObserverHost;
    }

    @Override
    public void d(Object obj) {
        q.a.a.h.d.a playerState = (q.a.a.h.d.a) obj;
        PlayerFragment fragment = this.observer.fragment;
        PlayingFileModel.CompleteInfo completeInfo = fragment.playingVideoModel;
        // The video model must be set before any state arrives; otherwise this throws.
        if (completeInfo != null) {
            // Only on-demand videos report play and pause back to the hub
            if (completeInfo instanceof PlayingFileModel.CompleteInfo.Video.OnDemand) {
                // This state becomes InfoRequired, which PlayerCommandObserver sends to the hub as
                // PlayStream.
                if (playerState instanceof q.a.a.h.d.a.f) {
                    TokenAwareElsazoViewModel viewModel = (PlayerDetailViewModel) fragment.playerDetailViewModel.getValue();
                    PlayingFileModel.CompleteInfo.Video.OnDemand onDemand = (PlayingFileModel.CompleteInfo.Video.OnDemand) completeInfo;
                    String sessionId = onDemand.sessionId;
                    String fileId = onDemand.id;
                    if (viewModel == null) {
                        throw null;
                    }
                    g.e(sessionId, "sessionId");
                    g.e(fileId, "fileId");
                    viewModel.s.k(new AppEvent.QuestionEvent.InfoRequired(sessionId, fileId));
                } else if (playerState instanceof q.a.a.h.d.a.e) {
                    TokenAwareElsazoViewModel viewModel = (PlayerDetailViewModel) fragment.playerDetailViewModel.getValue();
                    PlayingFileModel.CompleteInfo.Video.OnDemand onDemand = (PlayingFileModel.CompleteInfo.Video.OnDemand) completeInfo;
                    String sessionId = onDemand.sessionId;
                    String fileId = onDemand.id;
                    if (viewModel == null) {
                        throw null;
                    }
                    g.e(sessionId, "sessionId");
                    g.e(fileId, "fileId");
                    viewModel.s.k(new AppEvent.QuestionEvent.InfoProvided(sessionId, fileId));
                }
            }
        } else {
            g.m("playingVideoModel");
            throw null;
        }
    }
}
