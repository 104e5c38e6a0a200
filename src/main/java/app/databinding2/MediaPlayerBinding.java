/*
 * Abstract binding for a media player screen. It holds a progress bar, a remaining-time view, the
 * ExoPlayer PlayerView and the video player view model, and it leaves setViewModel to a subclass
 * that applies the bindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import app.viewmodel.VideoPlayerViewModel;
import ir.belvivia.clive.widget.RemainingTimeView;

public abstract class MediaPlayerBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RemainingTimeView remainingTimeView;

    @NonNull
    public final PlayerView playerView;

    /**
     * Plain field with no change tracking in this class; assigning it directly schedules no
     * rebind.
     */
    public VideoPlayerViewModel viewModel;

    public MediaPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, RemainingTimeView remainingTimeView, PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.remainingTimeView = remainingTimeView;
        this.playerView = playerView;
    }

    public abstract void setViewModel(@Nullable VideoPlayerViewModel viewModel);
}
