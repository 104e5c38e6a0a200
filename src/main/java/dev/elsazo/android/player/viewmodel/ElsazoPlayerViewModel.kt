/*
 * Shared state and UI logic for a video player screen, kept in LiveData fields that the view
 * observes. playerState is the main source: the coming-soon, error and loading flags are derived
 * from it, while playerStateCode and hasTrack drive the forward-button and controller visibility.
 * A Handler runs a playback report runnable, and stopPlaybackReport, showError and onCleared
 * cancel it. Tapping settings builds quality and speed rows from the current selections and posts
 * them as a navigation event; this step requires the instance to be a VideoPlayerViewModel.
 */
package dev.elsazo.android.player.viewmodel

import android.app.Application
import android.os.Handler
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.livedata.MutableEventLiveData
import app.event.AppEvent
import app.core.common.model.event.ListItem
import app.event.PlayerOptionModel
import app.models.ErrorModel
import app.player.R
import app.player.listeners.ControllerVisibilityListener
import app.player.listeners.PlaybackReportRunnable
import app.player.model.PlayerUiAction
import app.player.model.PlayerOverlay
import app.player.model.SpeedOption
import app.player.model.VideoTrack
import app.viewmodel.VideoPlayerViewModel
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import dev.elsazo.android.player.utils.ElsazoMediaUtils
import dev.elsazo.android.viewmodel.ElsazoViewModel

abstract class ElsazoPlayerViewModel(applicationContext: Application) :
    ElsazoViewModel(applicationContext) {

    var controllerVisible = false

    var currentMediaUrl: String? = null

    /**
     * Starts idle; every overlay-based flag below is derived from this value.
     */
    @JvmField val playerState: MutableLiveData<PlayerOverlay> = MutableLiveData(PlayerOverlay.IdleOverlay.INSTANCE)

    val isFullScreen: MutableLiveData<Boolean> = MutableLiveData(true)
    val controllerVisibility: MutableEventLiveData<Int> = MutableEventLiveData(View.INVISIBLE)
    @JvmField val playerEvent: MutableEventLiveData<PlayerUiAction?> = MutableEventLiveData(null)
    /**
     * Starts at the normal 1x option, so the speed row has a title before any user choice.
     */
    val selectedSpeed: MutableEventLiveData<SpeedOption?> =
        MutableEventLiveData(ElsazoMediaUtils.defaultSpeedModel)
    val selectedQuality: MutableEventLiveData<VideoTrack?> =
        MutableEventLiveData(ElsazoMediaUtils.autoQualityTrack)

    /**
     * Reads playerState.value rather than the lambda argument; the result matches only when the
     * two agree.
     */
    val isComingSoon: LiveData<Boolean> = playerState.map {
        playerState.value is PlayerOverlay.MessageOverlay.ComingSoonOverlay
    }

    /**
     * True for every MessageOverlay, so a coming-soon overlay sets both this flag and
     * isComingSoon.
     */
    val isError: LiveData<Boolean> = playerState.map {
        playerState.value is PlayerOverlay.MessageOverlay
    }

    private val controllerVisibilityListener: ControllerVisibilityListener by lazy {
        ControllerVisibilityListener(this)
    }

    val hasTrack: MutableLiveData<Boolean> = MutableLiveData()

    val handler = Handler()
    val playbackReportRunnable: Runnable by lazy {
        PlaybackReportRunnable(this)
    }

    val adaptiveTrackSelectionFactory: DefaultTrackSelector by lazy {
        DefaultTrackSelector()
    }

    val trackSelector: DefaultTrackSelector get() = adaptiveTrackSelectionFactory

    // Index of the video renderer, or -1 when it can't be resolved
    val rendererIndex: Int by lazy {
        adaptiveTrackSelectionFactory.currentMappedTrackInfo?.let { mappedTrackInfo ->
            ElsazoMediaUtils.findTrackGroupIndex(mappedTrackInfo, C.TRACK_TYPE_VIDEO)
        } ?: -1
    }

    val videoRendererIndex: Int get() = rendererIndex

    /**
     * Only an explicit false hides the controller; nothing is emitted until hasTrack has a value.
     */
    val controllerVisibilityLive: LiveData<Int> = hasTrack.map {
        if (it == false) View.INVISIBLE else View.VISIBLE
    }

    val playerStateCode: MutableLiveData<Int> = MutableLiveData(Player.STATE_IDLE)

    val isLoadingVisible: LiveData<Boolean> = playerState.map {
        it is PlayerOverlay.SourceOverlay || it is PlayerOverlay.PausedOverlay
    }
    /**
     * Visible only while the player is neither buffering nor ready, for example when idle or
     * ended.
     */
    val isForwardButtonVisible: LiveData<Boolean> = playerStateCode.map {
        it != Player.STATE_BUFFERING && it != Player.STATE_READY
    }

    override fun onCleared() {
        // Drops any pending report so the runnable does not fire after the view model is cleared.
        handler.removeCallbacks(playbackReportRunnable)
        super.onCleared()
    }

    override fun showError(errorModel: ErrorModel) {
        // Stops reporting before swapping in the message overlay, which also turns isError on.
        stopPlaybackReport()
        playerState.value = PlayerOverlay.MessageOverlay.PlayingOverlay(errorModel.messageModel)
    }

    fun onPlaybackStarted(duration: Long?) {
        // LoadingOverlay is neither a SourceOverlay nor a PausedOverlay, so this hides the loading
        // indicator.
        playerState.value = PlayerOverlay.LoadingOverlay.INSTANCE
        if (hasTrack.value == true) {
        }
    }

    fun onControlClick(itemId: Int) {
        when (itemId) {
            R.id.exo_settings -> {
                // Throws ClassCastException if a subclass is not a VideoPlayerViewModel.
                val viewModel = this as VideoPlayerViewModel
                val navigation = viewModel.navigationEvent
                // Two rows for on-demand files, one otherwise; index 0 is always quality and index
                // 1 is always speed, so only on-demand files get the speed row.
                val length = if (viewModel.playingFile.isOnDemand()) 2 else 1
                val options = ArrayList<ListItem.PlayerOptionItem>(length)
                for (i in 0 until length) {
                    options.add(ListItem.PlayerOptionItem(if (i != 0) {
                        // If no speed is selected, the row shows an empty title.
                        val title: CharSequence = viewModel.selectedSpeed.value?.title
                            ?.let { viewModel.application.getString(it) } ?: ""
                        PlayerOptionModel(
                            "speed", ir.cllive.android.R.string.setting_speed,
                            title
                        )
                    } else {
                        val quality = viewModel.selectedQuality.value
                        val title: CharSequence =
                            quality?.run { title ?: titleRes?.run { viewModel.application.getString(this) } }
                                ?: ""
                        PlayerOptionModel(
                            "quality", ir.cllive.android.R.string.setting_quality,
                            title
                        )
                    }
                    ))
                }
                // The whole list is sent at once as a single navigation event.
                navigation.value = AppEvent.OptionEvent.OptionsLoaded(options)
            }
            R.id.exo_toggle_full_screen -> {
                // The view reacts to this one-off event by changing orientation.
                playerEvent.value = PlayerUiAction.ToggleOrientationAction
            }
        }
    }

    fun stopPlaybackReport() {
        // Clearing the flag together with the pending callback keeps both in the stopped state.
        controllerVisible = false
        handler.removeCallbacks(playbackReportRunnable)
    }

    /**
     * Asks for the media url again, as on the first load.
     */
    open fun retry() {
        onRefreshChanged(false)
    }

    /**
     * Called by the player controller when it shows or hides; the time views follow it.
     */
    fun onControllerVisibilityChanged(visibility: Int) {
        // Any value other than VISIBLE, such as INVISIBLE or GONE, counts as hidden.
        controllerVisible = visibility == View.VISIBLE
        controllerVisibility.value = visibility
    }
}
