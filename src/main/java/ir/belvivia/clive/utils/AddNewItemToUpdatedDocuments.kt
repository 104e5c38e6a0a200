/*
 * Returns a new list in which the given document replaces the first entry of the same type, or is
 * appended when no type matches or the input is null.
 */
package ir.belvivia.clive.utils

import app.model.ApiMessage2
import app.core.common.model.event.ListItem

suspend fun addNewItemToUpdatedDocuments(
    documents: List<ListItem.DocumentItem>?,
    documentModel: ApiMessage2
) : ArrayList<ListItem.DocumentItem> {
    val items = ArrayList<ListItem.DocumentItem>()
    documents?.let {
        items.addAll(documents.map { ListItem.DocumentItem(it.documentModel) })
        // Only the first match is replaced, and any later items of the same type stay as they are.
        val i = items.indexOfFirst { documentModel.type == it.documentModel.type }
        if (i >= 0) {
            items[i] = ListItem.DocumentItem(documentModel)
        } else {
            items.add(ListItem.DocumentItem(documentModel))
        }
    } ?: run {
        items.add(ListItem.DocumentItem(documentModel))
    }
    return items
}
