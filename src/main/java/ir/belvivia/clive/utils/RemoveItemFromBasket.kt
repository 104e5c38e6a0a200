package ir.belvivia.clive.utils

import app.core.common.model.event.ListItem as AppListRowModel
import kotlinx.coroutines.coroutineScope

/**
 * remove item from basket list
 * @return [Pair] of [ArrayList] and [Long]
 * that remove selected item from list and total price after delete it
 */
suspend fun removeItemFromBasket(
    rows: List<AppListRowModel>?,
    toDeleteItem: AppListRowModel.BasketItem?
): Pair<ArrayList<AppListRowModel>, Long> = coroutineScope {
    val finalList = arrayListOf<AppListRowModel>()
    var totalPrice = 0L
    // Surviving items are renumbered from 0 with no gaps, so removing the middle of three items
    // gives indexes 0 and 1.
    var index = 0
    rows?.forEach {
        // Every row must be a BasketItem; any other row type throws ClassCastException.
        val basketItem = it as AppListRowModel.BasketItem
        // Every row sharing the content is removed. A null toDeleteItem removes only rows whose
        // content is null.
        if (basketItem.content != toDeleteItem?.content) {
            finalList.add(
                AppListRowModel.BasketItem(
                    basketItem.basketItemModel,
                    index++
                )
            )
            // The total is the sum of price minus discount for kept items, e.g. (1000 - 200) +
            // (500 - 0) = 1300.
            totalPrice += (basketItem.basketItemModel.price - basketItem.basketItemModel.discount)
        }
    }
    Pair(finalList, totalPrice)
}
