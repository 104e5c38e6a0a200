package ir.belvivia.clive.utils

import app.clive.ui.DialogState

/**
 * The DialogState singletons as Kotlin values (DialogState is Java, so Kotlin would otherwise
 * write DialogState.X.INSTANCE); MakeCourseDetailRowsReady imports this object as DialogState.
 */
object DialogStates {
    @JvmField val PendingState: DialogState = DialogState.PendingState.INSTANCE
    @JvmField val ShownState: DialogState = DialogState.ShownState.INSTANCE
    @JvmField val DismissedState: DialogState = DialogState.DismissedState.INSTANCE
}
