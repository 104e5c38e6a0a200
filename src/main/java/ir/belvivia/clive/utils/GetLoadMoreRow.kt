/*
 * Wraps MessageState(1) in a load-more row that carries the given view type.
 */
package ir.belvivia.clive.utils

import app.core.common.model.event.ListItem
import dev.elsazo.android.widget.model.MessageState

suspend fun getLoadMoreRow(viewType: Int): ListItem.LoadMoreItem =
    ListItem.LoadMoreItem(MessageState(1), viewType)
