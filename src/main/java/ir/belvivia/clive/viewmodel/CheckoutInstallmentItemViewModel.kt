/*
 * Drives checkout for one installment picked from the payment history. The factor model is built
 * locally from the passed item inside a coroutine rather than fetched from the server, and the pay
 * button submits that installment's payment. A returned payment URL becomes a web link event, and
 * only failures of request 506 are shown as messages.
 */
package ir.belvivia.clive.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import ir.cllive.android.R
import ir.belvivia.clive.data.PaidItemModel
import ir.belvivia.clive.utils.makeFactorItemsReady
import app.clive.ui.EmptyViewListener
import app.data.model.Result
import app.event.AppEvent
import app.event.PaymentState
import app.models.ErrorModel
import app.livedata.MutableEventLiveData
import kotlinx.coroutines.launch

class CheckoutInstallmentItemViewModel(
    applicationContext: Application,
    val selectedInstallmentItem: PaidItemModel.History
) : CheckoutViewModel(applicationContext) {
    private val _factorModel = MutableEventLiveData<PaymentState.Installment?>(null)
    val factorModel: LiveData<PaymentState.Installment?> get() = _factorModel

    /**
     * Stays false until the init coroutine publishes the model.
     */
    private val factorReady: LiveData<Boolean> = _factorModel.map { it != null }

    override fun observeFactorReady(): LiveData<Boolean> {
        return factorReady
    }


    override fun showError(errorModel: ErrorModel) {
        // Errors with any other request code are not shown by this override.
        if (errorModel.requestCode == 506) {
            events.value = AppEvent.LinkEvent.MessageReply(errorModel.messageModel)
        }
    }

    val actionCallbacks: EmptyViewListener = object : EmptyViewListener() {
        override fun onStart() {
            events.value = AppEvent.LinkEvent.ConfirmEvent.Confirm.INSTANCE
        }
    }

    init {
        // Until this coroutine sets the model, pay clicks do nothing because the model is still
        // null.
        scope.launch {
            _factorModel.value =
                makeFactorItemsReady(selectedInstallmentItem, getApplication())
        }
    }

    override suspend fun <T : Any> onResponseGot(body: T, responseCode: Int, requestCode: Int) {
        super.onResponseGot(body, responseCode, requestCode)
        if (body is Result.PaymentUrlResult) {
            events.value = AppEvent.LinkEvent.WebLink(body.data.url)
        }
    }


    override fun onClick(id: Int) {
        when (id) {
            R.id.button -> {
                _factorModel.value?.let {
                    // Both fields are stored before submitting, so they hold the values of the
                    // latest payment attempt.
                    selectedPaidId = it.paidId
                    paymentId = it.paymentId
                    submitPayment(paymentId, it.paidId)
                }
            }
        }
    }


}
