package ir.belvivia.clive.utils

import app.core.common.model.event.ListItem as AppListRowModel
import kotlinx.coroutines.coroutineScope

/**
 * when user select one of active sessions, need to change [AppListRowModel] and
 * update it's [selected] value
 *
 * @param rows of active sessions list shown on screen
 * @param selectedItem the selected item by user that must find is position in the
 * given list and replace the row in that position
 * @return the updated list of sessions and this list will replace on current list
 */
suspend fun updateActiveSessionsRowsReady(
    rows: List<AppListRowModel.ActiveSessionItem>?,
    selectedItem: AppListRowModel.ActiveSessionItem
): ArrayList<AppListRowModel.ActiveSessionItem> = coroutineScope {

    // keep track of the final list of rows
    val finalRowsList = arrayListOf<AppListRowModel.ActiveSessionItem>()

    // Null rows give an empty list.
    rows?.let {
        finalRowsList.addAll(
            it.map { row ->
                if (row.content == selectedItem.content) {
                    // Selection toggles rather than being set, so picking a selected session
                    // deselects it. Every row sharing the label toggles.
                    AppListRowModel.ActiveSessionItem(row.sessionModel, !row.selected)
                } else
                    row
            }
        )
    }

    finalRowsList
}
