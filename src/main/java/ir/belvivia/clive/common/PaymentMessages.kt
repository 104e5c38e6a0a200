package ir.belvivia.clive.common

import dev.elsazo.android.widget.model.MessageState
import ir.cllive.android.R

/**
 * The messages shown after a payment's status was checked: SUCCESS (type 0, its dialog calls the
 * screen back) and FAILED (type 2).
 */
object PaymentMessages {
    /**
     * These are shared instances with var fields, so a change to one is seen by every screen that
     * shows it.
     */
    val SUCCESS = MessageState(type = 0, titleRes = R.string.title_dialog_success, messageRes = R.string.message_dialog_success_payment)
    val FAILED = MessageState(type = 2, titleRes = R.string.title_dialog_error, messageRes = R.string.message_dialog_failed_payment)
}
