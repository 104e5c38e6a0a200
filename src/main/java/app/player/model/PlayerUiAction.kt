package app.player.model

import com.google.android.exoplayer2.PlaybackParameters

/**
 * One-shot requests from the player view model to the player fragment (observed by
 * app.player.observers2.PlayerUiActionObserver): show the quality or speed picker, apply playback
 * parameters, rebuild the player, or toggle full screen.
 */
sealed class PlayerUiAction {

    class ShowQualityAction(@JvmField val tracks: List<VideoTrack>, @JvmField val selected: VideoTrack) : PlayerUiAction()

    class ShowSpeedAction(@JvmField val speed: SpeedOption) : PlayerUiAction()

    /**
     * Carries the parameters the fragment applies to the player.
     */
    class SetPlaybackParamsAction(val params: PlaybackParameters) : PlayerUiAction()

    /**
     * These actions carry no data, so one instance serves every request.
     */
    object ResetPlayerAction : PlayerUiAction()

    object ToggleOrientationAction : PlayerUiAction()
}
