package ir.belvivia.clive.utils

import app.data.model.Result
import app.core.common.model.event.ListItem

/**
 * Receive a list of BasketItems with previousList and return new list to be seen list
 * the triple :
 *      [1] list to be seen
 *      [2] Next Page Url
 *      [3] Amount of price
 */
internal suspend fun makeBasketItemsReady(
    basketResult: Result.BasketItemsResult,
    addPreviousItems: Boolean,
    previousItem: List<ListItem>?,
): Triple<List<ListItem>, String?, Long> {
    var finalResult = arrayListOf<ListItem>()
    var totalCart = 0L
    basketResult.data?.apply {
        for ((index, basket) in arrayListOf(*toTypedArray()).withIndex()) {
            // Each item adds its price minus its discount, e.g. price 500 and discount 120 add 380
            // to the total.
            totalCart += basket.price - basket.discount
            finalResult.add(ListItem.BasketItem(basket, index))
        }
    }

    if (addPreviousItems) {
        // Previous rows are merged before the load-more row is appended, so that row always stays
        // last.
        addPreviousItems(previousItem, finalResult)
    }

    // A missing nextUrl leaves path null, which means there is no next page and no load-more row.
    val path = basketResult.meta?.nextUrl?.let {
        "/basket/items?$it"
    }

    val nextPage = path.orEmpty()


    if (nextPage.isNotEmpty()) {
        finalResult.add(
           getLoadMoreRow(
               1
           )
       )
    }

    return Triple(
        finalResult,
        path,
        totalCart
    )
}
