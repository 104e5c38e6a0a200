/*
 * Collects the key pairs of the selected active-session items into request bodies.
 */
package ir.belvivia.clive.utils

import app.core.common.model.event.ListItem
import app.model.RequestBase

internal suspend fun List<ListItem.ActiveSessionItem>.selectedItems(): ArrayList<RequestBase.RequestBody> {
    val result = ArrayList<RequestBase.RequestBody>()
    // Items are appended in list order; when nothing is selected, the result is an empty list.
    mapIndexed { _, it: ListItem.ActiveSessionItem ->
        if (it.selected) {
            val model: RequestBase.ClientInfo = it.sessionModel
            result.add(RequestBase.RequestBody(model.key, model.listKey))
        }
    }
    return result
}
