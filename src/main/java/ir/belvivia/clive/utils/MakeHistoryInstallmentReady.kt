/*
 * Overload of makeFactorItemsReady for a paid history entry. It builds an installment state whose
 * total row is built like the basket's, but from displayAmount.
 */
package ir.belvivia.clive.utils

import android.content.Context
import app.event.FactorItemModel
import app.event.PaymentState
import ir.cllive.android.R
import ir.belvivia.clive.data.PaidItemModel

fun makeFactorItemsReady(history: PaidItemModel.History, context: Context):
        PaymentState.Installment {
    val finalTitle = history.displayTitle
    val orderNumber = history.paymentId
    val totalPayment = FactorItemModel(
        context.getString(R.string.payable_amount),
        history.displayAmount,
        true,
        0,
        FactorItemModel.FactorRowType.ValueRow.INSTANCE
    )
    val installmentId = history.shortId
    // displayTitle fills both title arguments.
    return PaymentState.Installment(finalTitle, finalTitle, orderNumber, totalPayment, installmentId)
}
