/*
 * Turns one page of cash payment history into rows, and only passes earlier rows to
 * addPreviousItems when asked to. A load-more row is appended when the response gives a next URL.
 */
package ir.belvivia.clive.utils

import app.data.model.Result
import app.core.common.model.event.ListItem

internal suspend fun makeCashPaymentsHistoryRowsReady(
    cashPaymentsHistory: Result.UserPaymentsHistoryResult,
    addPreviousItems: Boolean,
    previousItem: List<ListItem>?
): Pair<List<ListItem>, String?> {
    var finalResult = arrayListOf<ListItem>()
    cashPaymentsHistory.data?.apply {
        for (cashPaymentHistory in this) {
            finalResult.add(
                ListItem.CashPaymentHistoryItem(
                    cashPaymentHistory
                )
            )
        }
    }
    if (addPreviousItems) {
        addPreviousItems(previousItem, finalResult)
    }

    // Example: a nextUrl of "page=2" gives "_self/payments/in-cash?page=2". The value is null when
    // meta or nextUrl is missing.
    val path = cashPaymentsHistory.meta?.nextUrl?.let {
        "_self/payments/in-cash?$it"
    }

    val nextPage = path.orEmpty()

    if (nextPage.isNotEmpty()) {
        finalResult.add(getLoadMoreRow(1))
    }


    return Pair(
        finalResult,
        path
    )
}
