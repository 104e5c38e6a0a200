/*
 * A MaterialDialog list-selection callback that passes the VideoTrack at the clicked index of
 * qualities to onTrackSelected, so the dialog's rows must be in the same order as qualities.
 */
package ir.belvivia.clive.utils

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.player.model.VideoTrack
import com.afollestad.materialdialogs.MaterialDialog
import app.clive.ui.ViewListener

class QualitySelectedListener(
    lifecycleOwner: LifecycleOwner,
    private val qualities: List<VideoTrack>,
    context: Context,
    track: VideoTrack,
    private val callbacks: ViewListener
) : (MaterialDialog, Int, CharSequence) -> Unit {

    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
        callbacks.onTrackSelected(qualities[index])
    }
}
