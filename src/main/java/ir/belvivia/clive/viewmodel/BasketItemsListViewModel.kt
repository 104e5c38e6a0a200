/*
 * Shows the shopping basket as a list, keeps its total price and deletes single items. Loading
 * uses the inherited list flow: requestItems sends request 401, and the reply reaches
 * handleListResponse, which rebuilds the rows and the total through makeBasketItemsReady. Removing
 * takes two steps: the remove button stores selectedRow and emits RowChosen, then
 * deleteItemListener sends request 402. The reply to 402 drops selectedRow from the list, updates
 * the total and emits Closed. selectedRow is the state shared between those steps.
 */
package ir.belvivia.clive.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.clive.ui.EmptyViewListener
import app.data.model.Result
import dev.elsazo.android.widget.model.MessageState
import app.event.AppEvent
import app.core.common.model.event.ListItem
import app.list.adapter.BaseRowAdapter
import dev.elsazo.android.widget.MessageView
import ir.cllive.android.R
import ir.belvivia.clive.network.AppApi
import ir.belvivia.clive.utils.makeBasketItemsReady
import ir.belvivia.clive.utils.removeItemFromBasket
import java.util.Locale

class BasketItemsListViewModel(application: Application) : BaseListViewModel<ListItem>(application) {

    /**
     * True only while the row list is non-null and non-empty.
     */
    @JvmField val hasItems: LiveData<Boolean> = items.map(HasItemsMapper::apply)
    @JvmField val totalPrice: MutableLiveData<Long> = MutableLiveData<Long>()
    var selectedRow: ListItem.BasketItem? = null

    /** The rows, under the name BasketFragment observes them by. */
    val itemsState: LiveData<List<ListItem>> get() = items

    init {
        loadingState.messageRes = R.string.message_loading_basket
        idleState.titleRes = R.string.title_empty_basket
        idleState.messageText = application.getString(R.string.message_empty_basket, application.getString(R.string.app_persian_name))
        idleState.buttonRes = R.string.button_buy_from_clive
        onRefreshChanged(false)
    }

    override val messageListener: MessageView.Callbacks = object : MessageView.Callbacks {
        override fun onStateChanged(state: MessageState) {
            // Reads the type of the current error state rather than the passed state. Type 0
            // submits, type 2 dismisses, and any other type does nothing.
            when (errorState.value?.type) {
                0 -> selectionEvent.value = AppEvent.SelectionEvent.Submit.INSTANCE
                2 -> dismissMessage()
            }
        }
    }

    val rowClickListener: BaseRowAdapter.RowClickHolder by lazy {
        BaseRowAdapter.RowClickHolder { listItem: ListItem? ->
            (listItem as? ListItem.BasketItem)?.let {
                // Lower-cased with Locale.US so that, for example, "Course" matches "course".
                // Other identity names and non-basket rows are ignored.
                when (it.basketItemModel.identityName.lowercase(Locale.US)) {
                    "package" -> selectionEvent.value = AppEvent.SelectionEvent.PackageChosen(it.basketItemModel.id)
                    "course" -> selectionEvent.value = AppEvent.SelectionEvent.CourseChosen(it.basketItemModel.id)
                }
            }
        }
    }

    val viewClickListener: BaseRowAdapter.ViewClickHolder by lazy {
        BaseRowAdapter.ViewClickHolder { viewId: Int, listItem: ListItem? ->
            if (viewId == R.id.button_remove && listItem != null) {
                // Kept for the 402 reply, which removes this row from the list.
                selectedRow = listItem as ListItem.BasketItem
                selectionEvent.value = AppEvent.SelectionEvent.RowChosen(listItem)
            }
        }
    }

    val deleteItemListener: EmptyViewListener = object : EmptyViewListener() {
        override fun onRowToggled(rowModel: ListItem.BasketItem) {
            // For an item with id 17 this gives /basket/items/17.
            val path: String = String.format("/basket/items/%s", rowModel.basketItemModel.id)
            sendRequest(AppApi.retrofitService.deleteSession(path), 402)
        }
    }

    override suspend fun <T> onResponseGot(responseBody: T, requestCode: Int, responseCode: Int) {
        super.onResponseGot(responseBody, requestCode, responseCode)
        when (requestCode) {
            402 -> {
                // Uses selectedRow, so it must still hold the row set by the remove button. It is
                // cleared afterwards.
                val (newList, totalAmount) = removeItemFromBasket(items.value, selectedRow)
                items.value = newList
                totalPrice.value = totalAmount
                selectedRow = null
                selectionEvent.value = AppEvent.SelectionEvent.Closed.INSTANCE
            }
            else -> super.onResponseGot(responseBody, requestCode, responseCode)
        }
    }

    /**
     * Any reply other than a basket result throws IllegalStateException.
     */
    override suspend fun <T> handleListResponse(responseBody: T, requestCode: Int): Pair<Boolean, String?> = when (responseBody) {
        is Result.BasketItemsResult -> {
            // Returns the rebuilt rows, an optional message and the total. The Boolean handed back
            // is whether the rows are non-empty.
            val (newList, message, totalAmount) = makeBasketItemsReady(
                responseBody,
                requestType == 30,
                items.value
            )
            items.value = newList
            totalPrice.value = totalAmount
            (items.value?.isNotEmpty() == true) to message
        }
        else -> throw IllegalStateException("Request Code $requestCode is not being handled yet by the ContentsListViewModel")
    }

    override fun requestItems() {
        // Nothing is sent while pendingRequestTag is null.
        pendingRequestTag?.let {
            sendRequest(AppApi.retrofitService.fetchBanners(it), 401)
        }
    }

    /**
     * Only 401 is reported as a list request; 402 is not.
     */
    override fun isItemsRequest(requestCode: Int): Boolean =
        requestCode == 401

    override fun getEndpointPath(): String = "/basket/items"
}
