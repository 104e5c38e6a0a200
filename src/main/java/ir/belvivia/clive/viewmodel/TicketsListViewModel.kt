/*
 * Loads the tickets list in pages under request code 700 and keeps the merged rows in items. A
 * request is sent only while pendingRequestTag is non-null, and each response is merged by
 * makeTicketsListReady. Two MessageView callbacks handle the message button and the load-more row.
 */
package ir.belvivia.clive.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.model.Result
import app.event.AppEvent
import app.core.common.model.event.ListItem
import dev.elsazo.android.widget.model.MessageState
import dev.elsazo.android.widget.MessageView
import ir.cllive.android.R
import ir.belvivia.clive.network.AppApi
import ir.belvivia.clive.utils.makeTicketsListReady

/**
 * View model for the tickets list.
 */
class TicketsListViewModel(application: Application) : BaseListViewModel<ListItem>(application) {

    @JvmField val hasItems: LiveData<Boolean>

    /**
     * The message texts are set before onRefreshChanged starts the first load.
     */
    init {
        hasItems = items.map {
            !items.value.isNullOrEmpty()
        }
        loadingState.messageRes = R.string.message_loading_tickets
        idleState.apply {
            titleRes = R.string.title_empty_ticket
            messageRes = R.string.message_empty_ticket
            buttonTextRes = R.string.button_add_ticket
        }

        onRefreshChanged(false)
    }

    /**
     * Reacts to the message view's button according to the type of the shown message.
     */
    @JvmField val emptyMessageListener: MessageView.Callbacks = object : MessageView.Callbacks {
        override fun onStateChanged(state: MessageState) {
            // Type 0 sends Acknowledge and type 2 dismisses the message; any other type or a null
            // errorState does nothing.
            when (errorState.value?.type) {
                0 -> {
                    clickEvent.value = AppEvent.AcknowledgeEvent.Acknowledge.INSTANCE
                }
                2 -> {
                    dismissMessage()
                }
            }
        }
    }

    override val messageListener: MessageView.Callbacks
        get() = emptyMessageListener

    /**
     * The load-more row's callbacks (TicketRowAdapter): its button asks for the next page again.
     */
    val ticketClickListener: MessageView.Callbacks = object : MessageView.Callbacks {
        override fun onStateChanged(state: MessageState) {
            loadMore()
        }
    }

    override suspend fun <T> handleListResponse(body: T, requestCode: Int): Pair<Boolean, String?> {
        return when (body) {
            is Result.TicketsListResult -> {
                val list = items.value
                // Only a pageSize of exactly 30 is passed as the initial load.
                val isInitialLoad = pageSize == 30
                val result = makeTicketsListReady(body, isInitialLoad, list)
                items.value = result.first
                // Returns whether any rows remain, with makeTicketsListReady's second value passed
                // on unchanged.
                !items.value.isNullOrEmpty() to result.second
            }
            else -> error("Request Code $requestCode is not being handled yet by the TicketsListViewModel")
        }
    }

    override fun loadData() {
        // With no pending tag, nothing is sent.
        pendingRequestTag?.also {
            sendRequest(AppApi.retrofitService.getTicketsList(it), 700)
        }
    }

    override fun getTag(): String? {
        return "tickets"
    }

    override fun isLoadingSuppressed(requestCode: Int): Boolean {
        return requestCode == 700
    }
}
