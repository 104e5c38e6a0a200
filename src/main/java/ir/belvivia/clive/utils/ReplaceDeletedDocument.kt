package ir.belvivia.clive.utils

import android.content.Context
import app.core.common.model.event.ListItem as AppListRowModel
import kotlinx.coroutines.coroutineScope

/**
 * replace the selected document with upload component
 *
 * @param rows the old document list
 * @param toDeleteItem the selected document
 * @param context the App context
 * @return [ArrayList] of [AppListRowModel]
 */
suspend fun replaceDeletedDocument(
    rows: List<AppListRowModel>?,
    toDeleteItem: AppListRowModel.DocumentItem,
    context: Context
): ArrayList<AppListRowModel> = coroutineScope {

    val finalList = arrayListOf<AppListRowModel>()

    // Null rows give an empty list rather than an error.
    if (rows == null) return@coroutineScope finalList

    rows.forEach {
        // Every row whose content equals the key is replaced in place, so list order and size
        // never change.
        if (it.content == toDeleteItem.content)
            finalList.add(getProperDocumentModel(toDeleteItem.documentModel.type, context))
        else
            finalList.add(it)
    }

    finalList
}
