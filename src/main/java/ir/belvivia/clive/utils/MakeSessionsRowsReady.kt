/*
 * Maps each client session to an active-session row whose second flag is always false; null input
 * gives null.
 */
package ir.belvivia.clive.utils

import app.model.RequestBase
import app.core.common.model.event.ListItem

fun makeSessionsRowsReady(sessions: List<RequestBase.ClientInfo>?): List<ListItem.ActiveSessionItem>? {
    return sessions?.mapIndexed { index, sessionItem ->
        ListItem.ActiveSessionItem(
            sessionItem,
            false
        )
    }
}
