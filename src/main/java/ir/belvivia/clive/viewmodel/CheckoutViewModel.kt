package ir.belvivia.clive.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import app.data.model.Result
import app.event.AppEvent
import app.livedata.MutableEventLiveData
import app.viewmodel.TokenAwareElsazoViewModel
import clive.network.body.GetPaymentUrl
import ir.belvivia.clive.common.PaymentMessages
import ir.belvivia.clive.network.AppApi

/**
 * Base of the checkout screens (basket and single installment): shows the pay button once the
 * factor is ready, asks the backend for the payment page of one pay item (request code 506) and,
 * once that page was opened, answers the status check CheckoutFragment sends on resume (508).
 */
abstract class CheckoutViewModel(applicationContext: Application) :
    TokenAwareElsazoViewModel(applicationContext) {

    /** The screen's one-shot UI events; the subclasses post to it as events. */
    val events: MutableEventLiveData<AppEvent> get() = clickEvent
    /**
     * Read-only view of the same clickEvent that events posts to.
     */
    val uiActions: LiveData<AppEvent> get() = clickEvent

    /** Payment of the factor being paid and the pay item chosen for it. */
    var paymentId: String? = null
    /**
     * Copied into trackingCode when the payment page arrives.
     */
    var selectedPaidId: String? = null

    /** The pay item whose payment page was opened; set until its status has been checked. */
    var trackingCode: String? = null

    /** Read by the binding: the pay button shows only while this holds true. */
    val isPaymentEnabled: LiveData<Boolean>
        get() = observeFactorReady()

    /**
     * Backs isPaymentEnabled; each subclass decides when its factor is ready.
     */
    abstract fun observeFactorReady(): LiveData<Boolean>

    /**
     * AndroidViewModel's getApplication(), declared again: the subclasses call it, and through the
     * Java base class ElsazoViewModel's field `application` hides it from Kotlin.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T = application as T

    /**
     * Each subclass dispatches its own view ids here.
     */
    abstract fun onClick(id: Int)

    /**
     * Asks for the payment page of pay item [paidId] of payment [paymentId]; the reply
     * (PaymentUrlResult) is opened in the browser by the subclass.
     */
    fun submitPayment(paymentId: String?, paidId: String) {
        // Request code 506. paymentId "p1" with paidId "7" gives "/payments/p1/pay-items/7/url". A
        // null paymentId is formatted as the text "null".
        sendRequest(
            AppApi.retrofitService.submitForm(
                String.format("/payments/%s/pay-items/%s/url", paymentId, paidId),
                GetPaymentUrl(RETURN_URL)
            ), 506
        )
    }

    /**
     * The base class runs first; subclasses then see only non-null bodies.
     */
    override suspend fun <T> onResponseBody(body: T?, requestTag: Int, code: Int) {
        super.onResponseBody(body, requestTag, code)
        if (body != null) onResponseGot(body, code, requestTag)
    }

    open suspend fun <T : Any> onResponseGot(body: T, responseCode: Int, requestCode: Int) {
        // The pay item chosen when the page arrived is the one later checked.
        if (body is Result.PaymentUrlResult) {
            trackingCode = selectedPaidId
        } else if (body is Result.PaidItemStatusResult) {
            // Checked once per opened payment page; a success message calls back actionCallbacks.
            trackingCode = null
            // Only the exact status "success" counts as paid; any other value, null included,
            // shows the failure message.
            val message = if (body.data.status == "success") PaymentMessages.SUCCESS else PaymentMessages.FAILED
            events.value = AppEvent.LinkEvent.MessageTap(message)
        }
    }

    /**
     * The system property app.payment.returnUrl overrides the default. It is read once, when the
     * class is first used.
     */
    companion object {
        /** Where the payment page sends the browser back to once paid. */
        val RETURN_URL: String = System.getProperty("app.payment.returnUrl", "https://app.backend.example/payment-return")
    }
}
