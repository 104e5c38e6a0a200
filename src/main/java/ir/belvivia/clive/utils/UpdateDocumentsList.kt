package ir.belvivia.clive.utils

import app.model.ApiMessage2
import app.core.common.model.event.ListItem as AppListRowModel
import kotlinx.coroutines.coroutineScope

/**
 * Update the documents based on api result [ApiMessage2]
 *
 * @param rows the current document rows
 * @param documentUpdates the document that needs to change
 */
suspend fun updateDocumentsList(
    rows: List<AppListRowModel>?,
    documentUpdates: ApiMessage2
): ArrayList<AppListRowModel> = coroutineScope {
    val finalArrayList = arrayListOf<AppListRowModel>()

    rows?.let {
        it.forEach { row ->
            val docRow = row as AppListRowModel.DocumentItem
            // Every document of the matching type is replaced by the update, and order is kept.
            if(docRow.documentModel.type == documentUpdates.type){
                finalArrayList.add(AppListRowModel.DocumentItem(documentUpdates))
            }else{
                finalArrayList.add(docRow)
            }
        }
    }
    finalArrayList
}
