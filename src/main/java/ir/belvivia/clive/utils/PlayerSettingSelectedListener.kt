/*
 * Receives a selected list row, casts it to PlayerOptionItem, passes it to onRowSelected and then
 * dismisses the dialog it was built with. A null or differently typed row makes the cast throw
 * before the dismiss.
 */
package ir.belvivia.clive.utils

import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import app.core.common.model.event.ListItem as AppListRowModel
import app.clive.ui.ViewListener

class PlayerSettingSelectedListener(
    private val dialog: MaterialDialog,
    lifecycleOwner: LifecycleOwner,
    list: List<AppListRowModel>,
    private val callbacks: ViewListener

) : (AppListRowModel?) -> Unit {

    override fun invoke(selected: AppListRowModel?) {
        callbacks.onRowSelected(selected as AppListRowModel.PlayerOptionItem)
        dialog.dismiss()
    }
}
