package ir.belvivia.clive.utils

import app.core.common.model.event.ListItem
import app.data.model.Result

/**
 * meta url for installment history payments will be internal url to fetch it again for next page.
 */
suspend fun makeInstallmentPaymentsHistoryRowsReady(
  response: Result.UserPaymentsHistoryResult,
  hasPreviousRequest: Boolean,
  previousRows: List<ListItem>?
): Pair<List<ListItem>, String?> {
  // Rows are built in server order: each payment group's title row, followed by its paid items.
  val items = mutableListOf<ListItem>()

  response.data?.forEach { userPayments ->
    items.add(
      ListItem.InstallmentHistoryTitleItem(
        userPayments
      )
    )
    val subRows = userPayments.payedItems.mapIndexed { index, _ ->
      ListItem.InstallmentHistoryRowItem(
        userPayments.payedItems[index],
        userPayments.payedItems.isLastIndex(index)
      )
    }
    items.addAll(subRows)
  }

  // Earlier pages are merged into the new rows here, before any load-more row is appended, so that
  // row can end up last.
  if (hasPreviousRequest) addPreviousItems(previousRows, items)

  val nextUrl = if (response.meta?.nextUrl != null) {
    // meta url for installment history payments will be internal url to fetch it again for next page.
    "_self/payments/installment?${response.meta.nextUrl}"
  } else null

  // A load-more row is added only when a next page exists, so the final page shows none.
  if (!nextUrl.isNullOrEmpty()) items.add(getLoadMoreRow(1))
  return items to nextUrl
}
