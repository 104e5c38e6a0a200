/*
 * Holds a new support ticket's form values and turns server replies into click events for the
 * screen. Replies arrive through the inherited onResponseBody, and an AddTicketResult posts a
 * TicketUpdated event with the returned data, followed by a success MessageSent event. Errors are
 * routed through showError as a MessageDeleted event carrying the error's message model.
 */
package ir.belvivia.clive.viewmodel

import android.app.Application
import app.clive.ui.EmptyViewListener
import app.data.model.Result
import dev.elsazo.android.widget.model.MessageState
import app.event.AppEvent
import app.models.ErrorModel
import app.viewmodel.TokenAwareElsazoViewModel
import ir.cllive.android.R
import ir.belvivia.clive.utils.TicketUtils

class AddTicketViewModel(applicationContext: Application) : TokenAwareElsazoViewModel(applicationContext) {

    val ticketTypes = TicketUtils.departments

    /**
     * These form fields start as null and are exposed as plain Java fields.
     */
    @JvmField var ticketTitle: String? = null
    @JvmField var ticketCategory: String? = null
    @JvmField var ticketDescription: String? = null

    @JvmField val ticketCallback: EmptyViewListener = object : EmptyViewListener() {
        override fun onNext() {
            clickEvent.value = AppEvent.MessageEvent.MessageRead.INSTANCE
        }
    }

    override fun showError(errorModel: ErrorModel) {
        clickEvent.value = AppEvent.MessageEvent.MessageDeleted(errorModel.messageModel)
    }

    override suspend fun <T> onResponseBody(responseBody: T?, requestCode: Int, responseCode: Int) {
        // The parent's handling runs first, before any ticket-specific events are posted.
        super.onResponseBody(responseBody, requestCode, responseCode)
        if (responseBody is Result.AddTicketResult) {
            clickEvent.value = AppEvent.MessageEvent.TicketUpdated(responseBody.data)
            val messageState =
                MessageState(type = 0, titleRes = R.string.title_dialog_success, messageRes = R.string.message_dialog_success_add_ticket)
            clickEvent.value = AppEvent.MessageEvent.MessageSent(messageState)
        }
    }
}
