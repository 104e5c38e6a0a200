/*
 * Sets up the installment variant of the payment history list. It supplies the texts for the
 * loading and empty states, the payment mode value and the endpoint path to the shared
 * PaymentHistoryListViewModel. Its click holder turns a press on a row's button into a
 * PaidItemState event on paymentEvents.
 */
package ir.belvivia.clive.viewmodel

import android.app.Application
import app.core.common.model.event.ListItem
import app.event.PaidItemState
import app.list.adapter.BaseRowAdapter
import ir.cllive.android.R

class InstallmentPaymentHistoryListViewModel(application: Application) :
        PaymentHistoryListViewModel(application) {

    override fun setupRows() {
        loadingState.messageRes = R.string.message_loading_installment_payment_history
        idleState.apply {
            titleRes = R.string.title_empty_installment_payment_history
            // The empty-state message is a format string that takes two arguments: the app's name
            // and the label of the installment checkbox.
            messageText =
                    application.getString(
                            R.string.message_empty_installment_payment_history,
                            application.getString(R.string.app_persian_name),
                            application
                                    .getString(R.string.checkbox_installment)
                    )
            buttonRes = R.string.button_buy_from_clive
        }
    }

    override val paymentMode: Int get() {
        return 2
    }

    override fun getEndpoint(): String {
        return "_self/payments/installment"
    }

    val historyPageSize = 2

    val viewClickHandler =
            BaseRowAdapter.ViewClickHolder(
                    fun(viewId: Int, item: ListItem?) {
                        if (viewId == R.id.button) {
                            // This cast assumes every row with this button is an
                            // InstallmentHistoryRowItem. Any other row type, or a null item,
                            // throws here before an event is sent.
                            item as ListItem.InstallmentHistoryRowItem
                            paymentEvents.setEvent(
                                    PaidItemState(
                                            item.paidItem
                                    )
                            )
                        }
                    }
            )
}
