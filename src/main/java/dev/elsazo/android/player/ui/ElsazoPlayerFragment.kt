/*
 * Base fragment that owns an ExoPlayer for a player screen driven by a view model. It builds the
 * player from a URL, sends player state and errors into the view model's live data, and releases
 * the player when the fragment stops or the view model reports an error. Observers registered in
 * observeViewModel react to the view model's playerEvent, playerState and controllerVisibilityLive
 * values. The companion's static methods let those observers reach the binding and start or
 * release the player. The player field is the shared state: initializePlayer sets it,
 * releasePlayer clears it, and onStop reads its position just before releasing it.
 */
package dev.elsazo.android.player.ui

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import dev.elsazo.android.widget.model.MessageState
import app.player.R
import app.player.model.PlayerOverlay.MessageOverlay.PlayingOverlay
import app.player.model.PlayerOverlay.LoadingOverlay
import app.player.model.PlayerOverlay.EndedOverlay.ReplayOverlay
import app.player.model.PlayerOverlay.RetryOverlay
import app.player.model.PlayerOverlay.SourceOverlay.UrlSourceOverlay
import app.player.observers2.PlayerStateObserver
import app.player.observers2.PlayerUiActionObserver
import app.player.observers2.TimeViewsVisibilityObserver
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import dev.elsazo.android.player.viewmodel.ElsazoPlayerViewModel
import dev.elsazo.android.ui.ElsazoFragment
import dev.elsazo.android.utils.isLandscape
import ir.belvivia.clive.ui.player.PlayerFragment

abstract class ElsazoPlayerFragment<T : ViewDataBinding, V : ElsazoPlayerViewModel>() :
    ElsazoFragment<T, V>() {
    /**
     * Each observer is built lazily with this fragment on first use, which happens in
     * observeViewModel.
     */
    private val playerUiActionObserver by lazy { PlayerUiActionObserver(this) }

    private val playerStateObserver by lazy { PlayerStateObserver(this) }

    private val timeRelatedViewsVisibilityObserver by lazy { TimeViewsVisibilityObserver(this) }

    /**
     * Non-null only between initializePlayer and releasePlayer; onStop and releasePlayer read it
     * through this field.
     */
    var player: SimpleExoPlayer? = null

    /**
     * Kept from setupListeners so onConfigurationChanged can swap its icon; stays null when the
     * layout has no full-screen button.
     */
    private var fullscreenButton: AppCompatImageView? = null

    /** Layout of the player screen. */
    abstract val layoutResId: Int

    override fun getLayoutId(): Int = layoutResId

    /** Set by [readArguments] when the arguments lack what the player needs. */
    var argumentsMissing: Boolean
        get() = newInstanceCalled
        set(value) {
            // No storage of its own: reads and writes go to the inherited newInstanceCalled flag.
            newInstanceCalled = value
        }

    /** Reads what the player plays from the fragment's arguments. */
    abstract fun readArguments(bundle: Bundle?)

    override fun restoreState(bundle: Bundle?) = readArguments(bundle)

    /** Gives the binding its view model. */
    abstract fun bindViewModel()

    override fun initViewData() = bindViewModel()

    val binding: T
        get() = viewDataBinding

    /** Fills the views around the player; called once the views are set up. */
    open fun bindPlayerViews() {}

    /** Called when the player has been released. */
    open fun clearPlayer() {}

    /**
     * Turns player callbacks into view model updates; initializePlayer attaches it to each player
     * it builds.
     */
    private val playerEventListener: Player.EventListener = object : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            viewModel.run {
                // The raw state code is published on every change before the overlay mapping
                // below, so STATE_BUFFERING updates only this code.
                playerStateCode.value = playbackState
                when (playbackState) {
                    Player.STATE_IDLE -> stopPlaybackReport()
                    Player.STATE_READY -> {
                        playerState.value = if (playWhenReady) ReplayOverlay.INSTANCE else LoadingOverlay.INSTANCE
                    }
                    Player.STATE_ENDED -> {
                        playerState.value = RetryOverlay.INSTANCE
                        stopPlaybackReport()
                    }
                }
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            viewModel.run {
                var behindLiveWindowException = false
                if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                    // Walks the cause chain from the source exception, so a
                    // BehindLiveWindowException wrapped at any depth is found; the loop ends at
                    // the first match or when a cause is null.
                    var cause: Throwable? = error.sourceException
                    while (cause != null) {
                        when (cause) {
                            is BehindLiveWindowException -> {
                                behindLiveWindowException = true; break
                            }
                        }
                        cause = cause.cause
                    }
                }
                // If currentMediaUrl is null, the return leaves onPlayerError without changing any
                // state.
                if (behindLiveWindowException) {
                    // A live stream fell behind its window: reload it from the current url
                    playerState.value = UrlSourceOverlay(currentMediaUrl ?: return)
                } else {
                    // Any other error publishes the same retry message twice: once to errorState
                    // and once, wrapped in a PlayingOverlay, to playerState.
                    errorState.value = MessageState(
                        type = 2,
                        messageRes = R.string.message_error_playing_video,
                        buttonTextRes = R.string.button_retry
                    )
                    playerState.value = PlayingOverlay(
                        MessageState(
                            type = 2,
                            messageRes = R.string.message_error_playing_video,
                            buttonTextRes = R.string.button_retry
                        )
                    )
                }
            }
        }
    }

    /**
     * One meter per fragment instance, shared by every player built here, so its estimate carries
     * over when the player is released and rebuilt.
     */
    private val bandwidthMeter by lazy { DefaultBandwidthMeter.Builder(requireHostActivity()).build() }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The icon follows the orientation: the exit icon in landscape and the enter icon
        // otherwise. Nothing happens when there is no button.
        fullscreenButton?.setImageResource(
            if (isLandscape(requireHostActivity())) {
                R.drawable.ic_fullscreen_exit
            } else {
                R.drawable.ic_fullscreen
            }
        )
    }

    override fun setupListeners() {
        requireHostActivity().window.addFlags(FLAG_KEEP_SCREEN_ON)
        // Both controls are optional in the layout; a click only passes the view id to the view
        // model, which decides the action.
        viewDataBinding.root.findViewById<AppCompatImageView>(R.id.exo_toggle_full_screen)?.let { button ->
            button.setOnClickListener {
                viewModel.onControlClick(button.id)
            }
            fullscreenButton = button
        }
        viewDataBinding.root.findViewById<View>(R.id.exo_settings)?.let { settings ->
            settings.setOnClickListener {
                viewModel.onControlClick(settings.id)
            }
        }

        requireHostActivity().window.addFlags(FLAG_KEEP_SCREEN_ON)
        // Called last, after the control listeners are set.
        bindPlayerViews()
    }

    override fun observeViewModel() {
        viewModel.playerEvent.observe(this, playerUiActionObserver)
        viewModel.playerState.observe(this, playerStateObserver)
        viewModel.controllerVisibilityLive.observe(this, timeRelatedViewsVisibilityObserver)
        // Only a true value releases the player; false or null leave it running.
        viewModel.isError.observe(this, Observer<Boolean> {
            if (it == true) releasePlayer()
        })
    }

    override fun onStart() {
        super.onStart()
        viewModel.run {
            // A screen left in LoadingOverlay is restarted by posting a UrlSourceOverlay for the
            // current url; with no url the return skips this.
            if (playerState.value == LoadingOverlay.INSTANCE) {
                playerState.value = UrlSourceOverlay(currentMediaUrl ?: return)
            }
        }
    }

    open fun onControlsHidden() {}

    override fun onStop() {
        super.onStop()
        // The position must be read before releasePlayer sets the field to null; with no player
        // the view model receives null.
        viewModel.onPlaybackStarted(player?.currentPosition)
        releasePlayer()
    }

    /**
     * Builds the player with the view model's track selector, a default load control and the
     * shared bandwidth meter, and stores it in player before any other setup.
     */
    internal fun initializePlayer(url: String, playerPosition: Long?) {
        val context = requireHostActivity()
        val player2 = SimpleExoPlayer.Builder(context, DefaultRenderersFactory(requireHostActivity()))
            .setTrackSelector(viewModel.trackSelector)
            .setLoadControl(DefaultLoadControl())
            .setBandwidthMeter(bandwidthMeter)
            .build()
            .also { player = it }

        player2.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
        player2.setPlayWhenReady(true);
        // Playback starts on its own once the player is ready, and state changes reach
        // playerEventListener. The cast below throws ClassCastException unless this fragment is a
        // PlayerFragment.
        player2.addListener(playerEventListener);

        // The player view belongs to the concrete fragment's binding
        (this as PlayerFragment).viewDataBinding.playerView.player = player2

        val uri = Uri.parse(url)
        val mediaSource: MediaSource
        // The stream type comes only from the lower-cased URL path, never the query. Checks run in
        // order, so a path containing both ".mpd" and "m3u8" is classed as DASH.
        when ((uri.path ?: "").lowercase().let {
            when {
                it.contains(".mpd") -> C.TYPE_DASH
                it.contains(".m3u8") or it.contains("m3u8") -> C.TYPE_HLS
                it.matches(Regex.fromLiteral(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) -> C.TYPE_SS
                else -> C.TYPE_OTHER
            }
        }) {
            // Only HLS and TYPE_OTHER get a source; DASH and SmoothStreaming reach the else branch
            // and throw, so the player is built but never prepared. Example: the path
            // /live/Index.M3U8 lowercases to contain m3u8 and takes the HLS factory, while
            // /video/clip.mp4 matches nothing and plays progressively.
            C.TYPE_HLS -> {
                mediaSource = HlsMediaSource.Factory(DefaultHttpDataSourceFactory("Clive"))
                    .createMediaSource(uri)
            }
            C.TYPE_OTHER -> {
                mediaSource =
                    ProgressiveMediaSource.Factory(
                        DefaultHttpDataSourceFactory("Clive"),
                        DefaultExtractorsFactory()
                    ).createMediaSource(uri)
            }
            else -> {
                throw Throwable("We are not going to handle this type of video!")
            }
        }
        player2.prepare(mediaSource)
        // The seek follows prepare; a null position starts from the player's default position.
        playerPosition?.let { player2.seekTo(it) }
    }

    private fun releasePlayer() {
        // With no player the run block is skipped, but the field is still set to null and
        // clearPlayer still runs, so a second call only repeats clearPlayer.
        player?.run {
            playWhenReady = false
            stop()
            release()
        }
        player = null
        clearPlayer()
    }

    // Static accessors the Java observers call (what Kotlin's access$ accessors were).
    companion object {
        @JvmStatic
        fun bindingOf(fragment: ElsazoPlayerFragment<*, *>): ViewDataBinding = fragment.viewDataBinding

        @JvmStatic
        fun releasePlayer(fragment: ElsazoPlayerFragment<*, *>) = fragment.releasePlayer()

        /** A null url plays the view model's current media url again. */
        @JvmStatic
        fun initializePlayer(fragment: ElsazoPlayerFragment<*, *>, url: String?, playerPosition: Long?) {
            // The url falls back to the view model's currentMediaUrl; when both are null the
            // return exits and no player is built.
            fragment.initializePlayer(url ?: fragment.viewModel.currentMediaUrl ?: return, playerPosition)
        }
    }
}
