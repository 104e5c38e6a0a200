package ir.belvivia.clive.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.data.model.Result
import app.event.AppEvent
import app.livedata.MutableEventLiveData
import app.core.common.model.event.ListItem
import dev.elsazo.android.widget.MessageView
import ir.belvivia.clive.network.AppApi
import ir.belvivia.clive.utils.makeCashPaymentsHistoryRowsReady
import ir.belvivia.clive.utils.makeInstallmentPaymentsHistoryRowsReady
import dev.elsazo.android.widget.model.MessageState

abstract class PaymentHistoryListViewModel(application: Application) :
    BaseListViewModel<ListItem>(application) {

    override val messageListener: MessageView.Callbacks? =
        object : MessageView.Callbacks {
            override fun onStateChanged(newState: MessageState) {
                // The type is read from the list's shown message (errorState), not from newState;
                // with no current message nothing happens.
                val type = errorState.value?.type ?: return
                when (type) {
                    2 ->
                        retry()
                    0 ->
                        events.setEvent(AppEvent.SearchEvent.Clear.INSTANCE)
                }
            }
        }

    /**
     * The load-more row's callbacks (the cash adapter reads them as clickListener, the installment
     * adapter as adapterData): its button asks for the next page again.
     */
    val clickListener: MessageView.Callbacks = object : MessageView.Callbacks {
        override fun onStateChanged(state: MessageState) {
            loadMore()
        }
    }
    val adapterData: MessageView.Callbacks get() = clickListener

    /** The screen's events, under the name the installment row's click posts to. */
    val paymentEvents: MutableEventLiveData<AppEvent> get() = events

    /** The list's message state as PaymentHistoryListBinding reads it (= errorState). */
    @JvmField
    val stateLiveData: LiveData<MessageState> = errorState

    /** Lines between the history rows. */
    val itemDecoration: RecyclerView.ItemDecoration =
        DividerItemDecoration(application, DividerItemDecoration.VERTICAL)

    /**
     * setupRows runs before the first fetch, so subclasses must not depend on a loaded response
     * there; paymentMode is read later, when the response arrives.
     */
    init {
        setupRows()
        fetchData(false)
    }

    // 507 is the request code of the payments history call
    override fun loadData() {
        requestId?.also {
            val call = AppApi.retrofitService.getPaymentsHistory(it)
            sendRequest(call, 507)
        }
    }

    override fun isRequestHandled(requestCode: Int) =
        requestCode == 507

    override suspend fun <T> handleListResponse(
        request: T,
        requestCode: Int
    ): Pair<Boolean, String?> {
        if (request is Result.UserPaymentsHistoryResult) {
            // Request type 30 marks a refresh, which lets the row builder replace the current list
            // instead of appending to it.
            val isRefreshing = requestType == 30
            // Both branches receive the current list so new pages can be merged with rows already
            // shown; the second value is passed back with the result.
            val result: Pair<List<ListItem>, String?> =
                if (paymentMode == 2) {
                    val currentList = listItems.value
                    makeInstallmentPaymentsHistoryRowsReady(
                        request,
                        isRefreshing,
                        currentList
                    )
                } else {
                    val currentList = listItems.value
                    makeCashPaymentsHistoryRowsReady(
                        request,
                        isRefreshing,
                        currentList
                    )
                }
            listItems.value = result.first

            // The first value is true only when the merged list holds at least one row.
            return Pair(listItems.value?.isNotEmpty() == true, result.second)
        } else throw IllegalStateException(
            "Request Code $requestCode is not being handled yet by the ContentsListViewModel"
        )
    }

    abstract fun setupRows()

    /**
     * @return The mode to be used for showing the payments:
     *         2 for installment payments, any other value for cash payments.
     */
    abstract val paymentMode: Int
}
