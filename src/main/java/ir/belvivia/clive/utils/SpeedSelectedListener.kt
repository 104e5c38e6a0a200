/*
 * A MaterialDialog list-selection callback that passes the SpeedOption at the clicked index of
 * speeds to onSpeedSelected, so the dialog's rows must be in the same order as speeds.
 */
package ir.belvivia.clive.utils

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.player.model.SpeedOption
import com.afollestad.materialdialogs.MaterialDialog
import app.clive.ui.ViewListener

class SpeedSelectedListener(
    lifecycleOwner: LifecycleOwner,
    private val speeds: List<SpeedOption>,
    context: Context,
    speed: SpeedOption,
    private val callbacks: ViewListener
) : (MaterialDialog, Int, CharSequence) -> Unit {

    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
        callbacks.onSpeedSelected(speeds[index])
    }
}
