/*
 * Maps a nullable row list to whether it has rows; null counts as empty.
 */
package ir.belvivia.clive.viewmodel

import androidx.arch.core.util.Function
import app.core.common.model.event.ListItem

object HasItemsMapper : Function<List<ListItem>?, Boolean> {
    override fun apply(input: List<ListItem>?): Boolean =
        (input?.size ?: 0) > 0
}
