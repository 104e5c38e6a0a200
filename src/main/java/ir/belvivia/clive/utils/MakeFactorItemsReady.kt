/*
 * Turns a checkout basket result into the PaymentState.Basket for the payment screen. Payment
 * items become divider rows, and the payable total comes from the first payed item marked
 * candidateToDo. The discount, redeem and referral codes each become a CodeModel whose button id
 * switches between check and remove, depending on whether a code is set. Feature flags are read
 * from paymentFeature, and every value is handed positionally to the Basket constructor.
 */
package ir.belvivia.clive.utils

import android.content.Context
import app.event.CodeModel
import app.event.FactorItemModel
import app.event.PaymentState
import app.data.model.Result
import ir.cllive.android.R
import shared.ext.core.util.lists.separatorAt

fun makeFactorItemsReady(item: Result.CheckoutBasketResult, context: Context): PaymentState.Basket {

    // basket
    val basket = item.data
    val title = context.getString(R.string.finalize_payment)
    val order = basket.order
    val orderNumber = order.shortId
    val payment = basket.payment
    val paymentId = payment.shortId
    // Each row gets separatorAt of its own index in the full item list.
    val paymentItems = payment.items.indices.map {
        FactorItemModel(payment.items[it].title, payment.items[it].amountText, true,
            payment.items.separatorAt(it), FactorItemModel.FactorRowType.DividerRow.INSTANCE)
    }
    // When no payed item has candidateToDo, the total shows an empty string.
    val totalPayment = FactorItemModel(
        context.getString(R.string.payable_amount),
        payment.payedItems.firstOrNull { it.candidateToDo }?.amountText.orEmpty(),
        true,
        0,
        FactorItemModel.FactorRowType.ValueRow.INSTANCE
    )
    val discountTitle = basket.discountCode
    // A null or empty code picks the check button id, and any text picks the remove button id. The
    // same rule applies to the redeem and referral codes below.
    val discountItemId = if (discountTitle.isNullOrEmpty()) {
        R.id.button_check_discount_code
    } else {
        R.id.button_remove_discount_code
    }

    val discount = CodeModel(discountTitle, discountItemId, R.string.input_hint_discount_code)
    // enabled features are looked up by name inside this text
    val paymentFeature = basket.paymentFeature
    // A null paymentFeature turns all four flags off.
    val discountAble = paymentFeature?.contains("ableUsingDiscountCode") ?: false

    val recommendationTitle = basket.redeemCode
    val recommendationItemId = if (recommendationTitle.isNullOrEmpty()) {
        R.id.button_check_redeem_code
    } else {
        R.id.button_remove_redeem_code
    }
    val recommendation = CodeModel(
        recommendationTitle,
        recommendationItemId,
        R.string.input_hint_redeem_code
    )
    val recommendationAble = paymentFeature?.contains("ableUsingRedeemCode") ?: false
    val installmentAble = paymentFeature?.contains("ableToInstallment") ?: false
    val referralAble = paymentFeature?.contains("ableUsingIntroduceCode") ?: false

    val referralTitle = basket.referralCode
    val referralItemId = if (referralTitle.isNullOrEmpty()) {
        R.id.button_check_referral_code
    } else {
        R.id.button_remove_referral_code
    }

    val referral = CodeModel(referralTitle, referralItemId, R.string.input_hint_referral_code)
    val draftInstallment = basket.draftInstallment


    val installment = payment.installment
    // payedItems feeds both the total above and these installment rows.
    val installmentItems = payment.payedItems

    // The arguments are positional, so their order must follow the Basket constructor.
    return PaymentState.Basket(title, orderNumber, paymentId, totalPayment, paymentItems,
        null, discount, discountAble, recommendation, recommendationAble, referral,
        referralAble, installmentAble, draftInstallment, installment, installmentItems)
}
