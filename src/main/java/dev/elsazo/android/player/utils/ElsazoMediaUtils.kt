/*
 * Holds the player's fixed option values and a lookup for renderers. The quality and speed
 * defaults and the speed list are built lazily on first access, then shared by every caller.
 * findTrackGroupIndex scans renderers in index order.
 */
package dev.elsazo.android.player.utils

import app.player.R
import app.player.model.SpeedOption
import app.player.model.VideoTrack
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

object ElsazoMediaUtils {

    val autoQualityTrack: VideoTrack by lazy {
        // Read by the view model as the starting value of its selected quality.
        VideoTrack(R.string.quality_auto, null, Int.MAX_VALUE, -1, -1, null, 0x22)
    }

    val defaultSpeedModel: SpeedOption by lazy {
        SpeedOption(R.string.speed_normal, 1F)
    }

    val speedOptions: List<SpeedOption> by lazy {
        listOf(
            SpeedOption(R.string.speed_0_5, 0.5F),
            SpeedOption(R.string.speed_0_75, 0.75F),
            SpeedOption(R.string.speed_normal, 1F),
            SpeedOption(R.string.speed_1_25, 1.25F),
            SpeedOption(R.string.speed_1_5, 1.5F),
            SpeedOption(R.string.speed_1_75, 1.75F),
            SpeedOption(R.string.speed_2, 2F)
        )
    }

    /**
     * Returns the first renderer index whose type equals trackType and that has at least one track
     * group, or null if none matches; with renderers [video without groups, audio, video with
     * groups] and the video type, it returns 2.
     */
    fun findTrackGroupIndex(trackedGroup: MappingTrackSelector.MappedTrackInfo, trackType: Int): Int? {
        val numberOfRenderers = trackedGroup.rendererCount
        return (0 until numberOfRenderers).find { rendererIndex ->
            trackedGroup.getTrackGroups(rendererIndex).length != 0
                    && trackedGroup.getRendererType(rendererIndex) == trackType
        }
    }
}
