/*
 * Rebuilds a payment basket from a payment-info update result. Fresh invoice rows come from the
 * result, and the discount, redeem, referral and installment settings are kept from the existing
 * basket. Each result item becomes a divider-style row and the payable amount becomes a single
 * value row. Paid items become installment rows only when the result marks the payment as an
 * installment payment.
 */
package ir.belvivia.clive.utils

import android.content.Context
import app.data.model.Result
import app.event.FactorItemModel
import app.event.PaymentState
import ir.cllive.android.R

internal suspend fun updateFactorPaymentModel(
    result: Result.UpdatePaymentInfoResult, basket: PaymentState.Basket, context: Context
): PaymentState.Basket {
    val factorItems = result.data
    val title = basket.title
    val description = basket.description
    val paymentType = basket.paymentId
    val products = factorItems.items.mapIndexed { index, paymentItem ->
        FactorItemModel(
            paymentItem.title,
            paymentItem.amountText,
            true,
            factorItems.items.positionOf(index),
            FactorItemModel.FactorRowType.DividerRow.INSTANCE
        )
    }
    // The payable amount comes from the first paid item flagged candidateToDo; when no item is
    // flagged, the row shows an empty amount.
    val receptible =
        FactorItemModel(
            context.getString(R.string.payable_amount),
            factorItems.payedItems.firstOrNull { it.candidateToDo }?.amountText.orEmpty(),
            true,
            0,
            FactorItemModel.FactorRowType.ValueRow.INSTANCE
        )
    // Only the first installment row gets true as its third argument; null, rather than an empty
    // list, stands for no installment rows.
    val installments = if (factorItems.installment) {
        factorItems.payedItems.mapIndexed { index, paidItem ->
            FactorItemModel(
                paidItem.title,
                paidItem.amountText,
                index == 0,
                factorItems.payedItems.positionOf(index),
                FactorItemModel.FactorRowType.DividerRow.INSTANCE
            )
        }
    } else null
    return PaymentState.Basket(
        title,
        description,
        paymentType,
        receptible,
        products,
        installments,
        basket.discountCode,
        basket.discountIsAllowed,
        basket.redeemCode,
        basket.redeemIsAllowed,
        basket.referralCode,
        basket.referralCodeIsAllowed,
        basket.installmentIsAllowed,
        basket.installmentOptionsInfo,
        factorItems.installment,
        factorItems.payedItems
    )
}
