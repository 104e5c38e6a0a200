/*
 * Prepends the page in place; if hasLoadMoreRow holds for it, drops the page's last inserted row.
 */
package ir.belvivia.clive.utils

import app.core.common.model.event.ListItem

suspend fun addPreviousItems(
    newItems: List<ListItem>?,
    items: MutableList<ListItem>?
) {
    newItems?.let {
        items?.addAll(0, it)
        if (it.hasLoadMoreRow())
            items?.removeAt(it.size - 1)
    }
}
