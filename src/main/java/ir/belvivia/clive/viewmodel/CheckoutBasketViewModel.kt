/*
 * Drives the checkout basket screen. It loads the basket when created, builds a factor model from
 * the result and holds it in a one-shot LiveData, then lets the user apply or remove discount,
 * redeem and referral codes, switch between cash and installment payment, and pay. Every server
 * call goes through the inherited sendRequest with a numeric request code. Replies come back
 * through onResponseGot, where basket and payment-info results replace or patch the factor model
 * and a payment URL becomes a web link event, while failures are routed by the same code in
 * showError. Most actions read paymentId from the current factor model, so they do nothing until
 * the basket has loaded.
 */
package ir.belvivia.clive.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import ir.cllive.android.R
import ir.belvivia.clive.network.AppApi
import ir.belvivia.clive.utils.makeFactorItemsReady
import ir.belvivia.clive.utils.updateFactorPaymentModel
import app.clive.ui.EmptyViewListener
import dev.elsazo.android.widget.model.MessageState
import app.data.model.Result
import app.event.AppEvent
import app.event.PaymentState
import app.model.InstallmentItem
import app.models.ErrorModel
import app.livedata.MutableEventLiveData

class CheckoutBasketViewModel(applicationContext: Application) :
    CheckoutViewModel(applicationContext) {
    /**
     * Starts as null; payment-info replies only patch it once a basket result has set it.
     */
    private val _factorModel = MutableEventLiveData<PaymentState.Basket?>(null)
    val factorModel: LiveData<PaymentState.Basket?> get() = _factorModel
    var redeemCodeInput: CharSequence? = null
    var referralCodeInput: CharSequence? = null
    var discountCodeInput: CharSequence? = null

    /**
     * Starts false because the initial value is null, and turns true once a factor model is
     * published.
     */
    private val factorReady: LiveData<Boolean> = _factorModel.map { it != null }

    override fun observeFactorReady(): LiveData<Boolean> {
        return factorReady
    }

    override fun showError(errorModel: ErrorModel) {
        // 403 is the basket request; the others are the code and payment requests
        when (errorModel.requestCode) {
            // A failed basket load goes to the screen's error state rather than a message, and a
            // request code not listed in either branch gets no feedback from this override.
            403 -> errorState.value = errorModel.messageModel
            500, 501, 502, 503, 504, 505, 506,
            509, 510 ->
                events.value = AppEvent.LinkEvent.MessageReply(errorModel.messageModel)
        }
    }

    /**
     * Holds only the basket request code, and ignoredCodes hands it to the base class.
     */
    private val bypassErrorCodes = setOf(403)
    override val ignoredCodes: Set<Int>
        get() {
            return bypassErrorCodes
        }
    /**
     * Each callback works on the current factor model and does nothing while it is null. When no
     * code was entered, the remove calls fall back to an empty code segment, so the path then ends
     * in a slash.
     */
    val actionCallbacks: EmptyViewListener = object : EmptyViewListener() {
        override fun onStart() {
            events.value = AppEvent.LinkEvent.ActionEvent.Pay.INSTANCE
        }

        // Asks the server to turn the payment back into a cash payment, as request 505.
        override fun onClearFilters() {
            _factorModel.value?.let {
                sendRequest(
                    AppApi.retrofitService.fetchResource(String.format("/payments/%s/to-in-cash", it.paymentId)),
                    505
                )
            }
        }

        override fun onReset() {
            _factorModel.value?.let {
                sendRequest(
                    AppApi.retrofitService.deleteResourceById(
                        String.format(
                            "/payments/%s/discount-code/%s", it.paymentId,
                            it.discountCode?.enteredCode ?: ""
                        )
                    ), 501
                )
            }
        }

        // Moves the payment onto the chosen plan, identified by installmentItem.id, as request
        // 504.
        override fun onInstallmentSelected(installmentItem: InstallmentItem) {
            _factorModel.value?.let {
                sendRequest(
                    AppApi.retrofitService.fetchEntityCache(
                        String.format(
                            "/payments/%s/to-installment/%s", it.paymentId, installmentItem.id
                        )
                    ), 504
                )
            }
        }

        override fun onApply() {
            _factorModel.value?.let {
                sendRequest(
                    AppApi.retrofitService.removeEntity(
                        String.format(
                            "/payments/%s/redeem-code/%s", it.paymentId,
                            it.redeemCode?.enteredCode ?: ""
                        )
                    ), 503
                )
            }
        }

        override fun onPrevious() {
            _factorModel.value?.let {
                sendRequest(
                    AppApi.retrofitService.deleteResource(
                        String.format(
                            "/payments/%s/introduce-code/%s", it.paymentId,
                            it.referralCode?.enteredCode ?: ""
                        )
                    ), 510
                )
            }
        }
    }

    init {
        // Loads the basket as soon as the view model is created; onRefreshChanged does not use the
        // argument.
        onRefreshChanged(false)
    }

    override suspend fun <T : Any> onResponseGot(body: T, responseCode: Int, requestCode: Int) {
        // The base handling runs first, and then the result type decides what changes here.
        super.onResponseGot(body, responseCode, requestCode)
        if (body is Result.CheckoutBasketResult) {
            // Replaces the loading state set in onRefreshChanged with MessageState(3) before the
            // new factor model is published.
            errorState.value = MessageState(3)
            _factorModel.value =
                makeFactorItemsReady(body, getApplication())
        } else if (body is Result.UpdatePaymentInfoResult) {
            // Payment-info updates are merged into the existing model and are dropped if no basket
            // has been loaded yet.
            _factorModel.value?.let {
                _factorModel.value = updateFactorPaymentModel(body, it, getApplication())
            }
        } else if (body is Result.PaymentUrlResult) {
            events.value = AppEvent.LinkEvent.WebLink(body.data.url)
        }
    }

    override fun onClick(id: Int) {
        when (id) {
            // Each check button first emits the Checkout event, then sends the typed code only if
            // the input is non-empty and a factor model exists. For example, an empty discount
            // field sends nothing but still emits the event.
            R.id.button_check_discount_code -> {
                resetFeedback()
                _factorModel.value?.let {
                    if ((discountCodeInput?.length ?: 0) > 0) {
                        sendRequest(
                            AppApi.retrofitService.fetchResourceByUrl(
                                String.format(
                                    "/payments/%s/discount-code/%s", it.paymentId,
                                    discountCodeInput.toString()
                                )
                            ), 500
                        )
                    }
                }
            }
            R.id.button_check_redeem_code -> {
                resetFeedback()
                _factorModel.value?.let {
                    if ((redeemCodeInput?.length ?: 0) > 0) {
                        sendRequest(
                            AppApi.retrofitService.fetchEntity(
                                String.format(
                                    "/payments/%s/redeem-code/%s", it.paymentId,
                                    redeemCodeInput.toString()
                                )
                            ), 502
                        )
                    }
                }
            }
            R.id.button_check_referral_code -> {
                resetFeedback()
                _factorModel.value?.let {
                    if ((referralCodeInput?.length ?: 0) > 0) {
                        sendRequest(
                            AppApi.retrofitService.createSession(
                                String.format(
                                    "/payments/%s/introduce-code/%s", it.paymentId,
                                    referralCodeInput.toString()
                                )
                            ), 509
                        )
                    }
                }
            }
            // The remove buttons only emit action events; the delete requests themselves are sent
            // from actionCallbacks.
            R.id.button_remove_discount_code -> {
                events.value = AppEvent.LinkEvent.ActionEvent.Accept.INSTANCE
            }
            R.id.button_remove_redeem_code -> {
                events.value = AppEvent.LinkEvent.ActionEvent.Decline.INSTANCE
            }
            R.id.button_remove_referral_code -> {
                events.value = AppEvent.LinkEvent.ActionEvent.Skip.INSTANCE
            }
            R.id.button -> {
                _factorModel.value?.let {
                    // Pays for the first paid item with candidateToDo set to true. If none is
                    // marked, selectedPaidId becomes null and an empty id is submitted. The inner
                    // it is the paid item, not the factor model.
                    selectedPaidId = it.paidItems.firstOrNull { it.candidateToDo == true }?.shortId
                    paymentId = it.paymentId
                    submitPayment(paymentId, selectedPaidId ?: "")
                }
            }
            R.id.checkbox_installment -> {
                _factorModel.value?.let {
                    // An active installment plan is cancelled through an event. Otherwise options
                    // are offered only when the model has them, so a null installmentOptionsInfo
                    // makes the click do nothing.
                    if (it.isInstallment) {
                        events.value = AppEvent.LinkEvent.ActionEvent.Cancel.INSTANCE
                    } else {
                        it.installmentOptionsInfo?.let { ins ->
                            events.value = AppEvent.LinkEvent.ActionEvent.Installment(ins)
                        }
                    }
                }
            }
        }
    }

    /** The installment checkbox's click (CheckoutBasketCheckBoxClickListener). */
    fun onCheckBoxToggled(id: Int) {
        onClick(id)
    }

    /** A code input's button click (CheckoutCodeBinding). */
    fun onButtonClick(id: Int) {
        onClick(id)
    }

    private fun resetFeedback() {
        // Emitted before each code check is sent.
        events.value = AppEvent.LinkEvent.ActionEvent.Checkout.INSTANCE
    }

    override fun onRefreshChanged(refreshing: Boolean) {
        // Ignores refreshing, always shows the loading state and refetches the whole basket as
        // request 403, so a later success replaces the factor model completely.
        errorState.value = loadingState
        sendRequest(AppApi.retrofitService.checkoutBasket(), 403)
    }


}
