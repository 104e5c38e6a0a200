/*
 * A MaterialDialog list-selection callback that takes the clicked index, looks up that entry in
 * the DraftInstallment's items and passes it to onInstallmentSelected.
 */
package ir.belvivia.clive.utils

import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import app.model.DraftInstallment
import app.clive.ui.ViewListener

class InstallmentOptionListener(
    private val options: DraftInstallment,
    private val callbacks: ViewListener,
    lifecycleOwner: LifecycleOwner
) : (MaterialDialog, Int, CharSequence) -> Unit {

    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
        callbacks.onInstallmentSelected(options.items[index])
    }
}
