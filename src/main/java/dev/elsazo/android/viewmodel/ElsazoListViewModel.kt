package dev.elsazo.android.viewmodel

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.models.ErrorModel
import app.viewmodel2.ListViewModel
import dev.elsazo.android.widget.model.MessageState

/**
 * ElsazoListViewModel loads a paged list into [items]. The first page is requested from
 * [getEndpointPath]; every list response returns, next to whether the list has rows, the address
 * of the next page, which is kept in [pendingRequestTag] until the list is scrolled to its end.
 * [requestType] tells which kind of load is running: [REQUEST_TYPE_FIRST], [REQUEST_TYPE_REFRESH]
 * (pull-to-refresh) or [REQUEST_TYPE_LOAD_MORE].
 *
 * [errorState] holds the message shown in place of the list: [loadingState] while the first page
 * loads, [idleState] when the list is empty, the error message when a request fails, and a hidden
 * message otherwise.
 */
abstract class ElsazoListViewModel<IM>(applicationContext: Application) :
    ListViewModel<IM>(applicationContext) {

    /**
     * Set before every list request, so the response handling can tell a first load, a refresh and
     * a next page apart.
     */
    var requestType: Int = REQUEST_TYPE_FIRST

    /**
     * true while a list request is running, so scrolling doesn't ask for the same page twice
     * */
    private var isListLoading = false

    private val hiddenState = MessageState(type = 3)

    override val swipeRefreshListener: SwipeRefreshLayout.OnRefreshListener =
        SwipeRefreshLayout.OnRefreshListener { onRefreshChanged(true) }

    /**
     * scrollListener asks for the next page once the list can't scroll further down
     * */
    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // canScrollVertically(1) is false at the bottom. This fires on every scroll event
            // there, and loadMore drops the repeats.
            if (!recyclerView.canScrollVertically(1)) loadMore()
        }
    }

    /**
     * the address of the first page, or null when the list has no endpoint
     * */
    open fun getEndpointPath(): String? = null

    /**
     * sends the list request for the address in [pendingRequestTag]
     * */
    open fun loadData() {
    }

    /**
     * sends the request of the first page; the same request as [loadData] unless a subclass
     * fetches the first page in another form
     * */
    open fun refreshData() {
        loadData()
    }

    /**
     * whether the response of the request sent with [requestCode] is a page of the list
     * */
    open fun handlesRequestCode(requestCode: Int): Boolean = true

    /**
     * puts a page of the list into [items]
     *
     * @return whether the list has rows, and the address of the next page (null or empty when
     * there is none)
     * */
    open suspend fun <T> handleListResponse(body: T, requestCode: Int): Pair<Boolean, String?> =
        Pair(false, null)

    /**
     * handles the responses of requests that aren't pages of the list
     * */
    open suspend fun <T> onResponseGot(body: T, requestCode: Int, responseCode: Int) {
    }

    /**
     * starts the list again from its first page
     * */
    override fun onRefreshChanged(refreshing: Boolean) {
        fetchData(refreshing)
    }

    /**
     * requests the first page; [refreshing] when the user pulled to refresh, which shows the
     * refresh indicator instead of the loading message
     * */
    fun fetchData(refreshing: Boolean) {
        requestType = if (refreshing) REQUEST_TYPE_REFRESH else REQUEST_TYPE_FIRST
        pendingRequestTag = getEndpointPath()
        inProgress.value = refreshing
        // A refresh keeps the list under the refresh indicator. Only a first load replaces it with
        // the loading message.
        if (!refreshing) errorState.value = loadingState
        // With no endpoint, no response will come, so the list isn't held as loading.
        isListLoading = pendingRequestTag != null
        refreshData()
    }

    /**
     * requests the next page, if there is one and no list request is running
     * */
    fun loadMore() {
        // A null or empty tag means the last page has arrived. A running request means this page
        // is already on its way.
        if (isListLoading || pendingRequestTag.isNullOrEmpty()) return
        requestType = REQUEST_TYPE_LOAD_MORE
        // The flag is set before loadData, so a scroll event during the call can't send the same
        // page again.
        isListLoading = true
        loadData()
    }

    /**
     * The list requests show their progress in the list (the loading message, the refresh
     * indicator or the load-more row), not in the loading dialog.
     * */
    override fun isLoadingSuppressed(responseCode: Int): Boolean = handlesRequestCode(responseCode)

    override suspend fun <T> onResponseBody(body: T?, requestTag: Int, code: Int) {
        // handlesRequestCode decides whether a response goes into the list or to onResponseGot.
        if (handlesRequestCode(requestTag)) {
            val (hasItems, nextPage) = handleListResponse(body, requestTag)
            // The next page's address replaces the one just loaded. A null or empty address stops
            // loading more.
            pendingRequestTag = nextPage
            isListLoading = false
            inProgress.value = false
            isRefreshing.value = true
            // An empty page shows idleState in place of the list.
            errorState.value = if (hasItems) hiddenState else idleState
        } else {
            onResponseGot(body, requestTag, code)
        }
    }

    override fun showError(errorModel: ErrorModel) {
        // pendingRequestTag still holds the failed page's address, so clearing the flag lets the
        // next scroll ask for it again.
        isListLoading = false
        inProgress.value = false
        isRefreshing.value = true
        errorState.value = errorModel.messageModel
        // the list fragments' error observer (a snackbar) reads messageState
        messageState.value = errorModel.messageModel
    }

    companion object {
        const val REQUEST_TYPE_FIRST = 10
        const val REQUEST_TYPE_REFRESH = 20
        const val REQUEST_TYPE_LOAD_MORE = 30
    }
}
