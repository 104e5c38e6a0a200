package ir.belvivia.clive.utils

import app.model.RequestBase
import ir.belvivia.clive.data.local.ListItem

fun makeSessionsRowsReady(sessions: List<RequestBase.ClientInfo>?): List<ListItem.ActiveSessionItem>? {
    return sessions?.mapIndexed { index, sessionItem ->
        ListItem.ActiveSessionItem(
            sessionItem,
            firstSession = false
        )
    }
}
