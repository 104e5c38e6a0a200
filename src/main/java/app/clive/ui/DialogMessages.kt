/*
 * Holds two payment result dialog states, one for success and one for failure, each pairing a
 * title and message string resource; each is built once on first read and then reused.
 */
package app.clive.ui

import dev.elsazo.android.widget.model.MessageState
import ir.cllive.android.R

object DialogMessages {

    val successDialog: MessageState by lazy {
        MessageState(
            0, 0,
            R.string.title_dialog_success,
            null,
            R.string.message_dialog_success_payment
        )
    }
    val errorDialog: MessageState by lazy {
        MessageState(
            2, 0,
            R.string.title_dialog_error,
            null,
            R.string.message_dialog_failed_payment
        )
    }
}
