package ir.belvivia.clive.utils

import app.core.common.model.event.ListItem

/**
 * @return true if the last row of the list is a LoadMoreItem
 */
internal suspend fun hasLoadMoreRow(rows: List<ListItem>): Boolean {
    val lastItemPosition = rows.lastIndex
    // An empty list gives lastIndex -1, so getOrNull returns null and the result is false rather
    // than throwing.
    return rows.getOrNull(lastItemPosition) is ListItem.LoadMoreItem
}

/**
 * @return true if the last row of this list is a LoadMoreItem
 */
@JvmName("hasLoadMoreRowOf")
internal suspend fun List<ListItem>.hasLoadMoreRow(): Boolean = hasLoadMoreRow(this)
