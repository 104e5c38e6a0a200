package ir.belvivia.clive.utils

import app.core.common.model.event.ListItem as AppListRowModel
import app.data.model.Result
import kotlinx.coroutines.coroutineScope

/**
 * add the list of tickets to pager to show
 *
 * @param request the request
 * @param isLoadMore is load more
 * @param currentList the current list
 * @return Pair of [AppListRowModel] and next load more url
 */
suspend fun makeTicketsListReady(
    request: Result.TicketsListResult,
    isLoadMore: Boolean,
    currentList: List<AppListRowModel>
): Pair<List<AppListRowModel>, String?> = coroutineScope {

    //the final result
    val rows: MutableList<AppListRowModel> = mutableListOf()

    // add the new tickets to list
    val data = request.data
    // Null data adds no ticket rows; the previous items and a load-more row may still be added
    // below.
    data?.let {
        rows.addAll(
            data.map {
                AppListRowModel.TicketItem(it)
            }
        )
    }

    // check is it load more and add the previous items
    if (isLoadMore) addPreviousItems(currentList, rows)

    // check the next page token and set it to url if it's not null
    var nextUrl = request.meta?.nextUrl
    // The raw next-page token becomes a relative path, e.g. token "page=2" gives "tickets?page=2".
    // A null token stays null, so no load-more row is added.
    nextUrl = nextUrl?.let { "tickets?$it" }

    // check if url is not null or empty, add load more item to list
    if (!nextUrl.isNullOrEmpty()) rows.add(getLoadMoreRow(1))

    // The second value is the url the caller should request for the next page, or null when no
    // more pages exist.
    Pair(rows, nextUrl)
}
