package ir.belvivia.clive.viewmodel

import android.app.Application
import app.clive.ui.SessionStore
import app.data.model.Result
import app.event.AppEvent
import app.livedata.MutableEventLiveData
import app.models.ErrorModel
import app.viewmodel.ErrorMapper
import dev.elsazo.android.viewmodel.ElsazoListViewModel
import dev.elsazo.android.widget.model.MessageState
import okhttp3.ResponseBody

/**
 * Base of the app's list view models: an [ElsazoListViewModel] whose errors are mapped by
 * [ErrorMapper], which stores a token sent back in a response's meta, and which sends the screen's
 * one-off actions through [events].
 *
 * The list view models call the same members under several names; each name below is kept as a
 * plain alias of the one it delegates to, so a subclass overriding any of them takes part.
 */
abstract class BaseListViewModel<IM>(applicationContext: Application) :
    ElsazoListViewModel<IM>(applicationContext) {

    val app: Application get() = application

    /**
     * events carries the one-off actions of the screen (navigation, dialogs, selections)
     * */
    @JvmField
    val events: MutableEventLiveData<AppEvent> = MutableEventLiveData(null)

    /**
     * Every event name below is the same object as events, so an event posted through any of them
     * reaches observers of all of them.
     */
    @JvmField
    val event: MutableEventLiveData<AppEvent> = events

    @JvmField
    val uiEvents: MutableEventLiveData<AppEvent> = events

    @JvmField
    val uiEvent: MutableEventLiveData<AppEvent> = events

    @JvmField
    val uiActions: MutableEventLiveData<AppEvent> = events

    @JvmField
    val uiActionLiveData: MutableEventLiveData<AppEvent> = events

    @JvmField
    val clickEvent: MutableEventLiveData<AppEvent> = events

    @JvmField
    val selectionEvent: MutableEventLiveData<AppEvent> = events

    @JvmField
    val navigationEvent: MutableEventLiveData<AppEvent> = events

    /**
     * the rows of the list, under the names the screens read them by
     * */
    @JvmField
    val rows: MutableEventLiveData<List<IM>> = items

    /**
     * Like rows, each of these names is the items live data itself.
     */
    @JvmField
    val listItems: MutableEventLiveData<List<IM>> = items

    @JvmField
    val listData: MutableEventLiveData<List<IM>> = items

    @JvmField
    val rowsLiveData: MutableEventLiveData<List<IM>> = items

    @JvmField
    val listLiveData: MutableEventLiveData<List<IM>> = items

    @JvmField
    val contentsLiveData: MutableEventLiveData<List<IM>> = items

    /**
     * Java reads this field directly.
     */
    @JvmField
    val currentState = errorState

    val emptyState: MessageState get() = idleState

    /**
     * the address the next list request goes to
     * */
    val requestUrl: String? get() = pendingRequestTag

    /**
     * requestId, nextUrl and url all return pendingRequestTag.
     */
    val requestId: String? get() = pendingRequestTag

    val nextUrl: String? get() = pendingRequestTag

    /**
     * Renamed for Java because the default getter name getUrl would clash with the open function
     * getUrl() below.
     */
    @get:JvmName("getCurrentUrl")
    val url: String? get() = pendingRequestTag

    /**
     * This returns requestType as it stands.
     */
    val pageSize: Int get() = requestType

    // the address of the first page
    override fun getEndpointPath(): String? = getEndpoint()

    /**
     * Each link calls the next, down to getTag, which returns null. A subclass overrides whichever
     * link it uses, and that ends the chain there.
     */
    open fun getEndpoint(): String? = buildUrl()

    open fun buildUrl(): String? = buildRequestUrl()

    open fun buildRequestUrl(): String? = buildPath()

    open fun buildPath(): String? = getUrl()

    open fun getUrl(): String? = getCourseUrl()

    open fun getCourseUrl(): String? = getTag()

    open fun getTag(): String? = null

    // the request of a page
    override fun loadData() {
        requestItems()
    }

    /**
     * Chain from loadData down to sendPendingRequest, which does nothing unless overridden.
     */
    open fun requestItems() {
        fetchProvinces()
    }

    open fun fetchProvinces() {
        loadCourse()
    }

    open fun loadCourse() {
        sendPendingRequest()
    }

    open fun sendPendingRequest() {
    }

    // which responses are pages of the list
    override fun handlesRequestCode(requestCode: Int): Boolean = isItemsRequest(requestCode)

    /**
     * Chain down to isSuccessCode, which returns true. Unless a subclass overrides a link, every
     * request code is taken as a page of the list.
     */
    open fun isItemsRequest(requestCode: Int): Boolean = isRequestHandled(requestCode)

    open fun isRequestHandled(requestCode: Int): Boolean = isLoadRequest(requestCode)

    open fun isLoadRequest(requestCode: Int): Boolean = isCourseLoadCode(requestCode)

    open fun isCourseLoadCode(reqCode: Int): Boolean = isSuccessCode(reqCode)

    open fun isSuccessCode(code: Int): Boolean = true

    // a page of the list
    override suspend fun <T> handleListResponse(body: T, requestCode: Int): Pair<Boolean, String?> =
        parseResponse(body, requestCode)

    /**
     * Default for every body and request code: Pair(false, null).
     */
    open suspend fun <T> parseResponse(body: T, requestCode: Int): Pair<Boolean, String?> =
        Pair(false, null)

    // starting the list from its first page
    fun setLoading(refreshing: Boolean) {
        fetchData(refreshing)
    }

    fun showLoading(refreshing: Boolean) {
        fetchData(refreshing)
    }

    fun reload() {
        fetchData(false)
    }

    /**
     * This only dismisses the message; it starts no request itself.
     */
    fun retry() {
        dismissMessage()
    }

    /**
     * like [sendRequest]
     * */
    fun <T> request(call: kotlinx.coroutines.Deferred<retrofit2.Response<T>>, requestCode: Int) {
        sendRequest(call, requestCode)
    }

    fun <T> load(call: kotlinx.coroutines.Deferred<retrofit2.Response<T>>, reqCode: Int) {
        sendRequest(call, reqCode)
    }

    /**
     * The error page for a failed response is built by ErrorMapper for every subclass.
     */
    override fun createPage(responseCode: Int, responseBody: ResponseBody, requestCode: Int): ErrorModel =
        ErrorMapper.INSTANCE.createPage(responseCode, responseBody, requestCode)

    /**
     * A token sent back in the meta of a response replaces the stored one, as in
     * TokenAwareElsazoViewModel.
     * */
    override suspend fun <T> onResponseBody(body: T?, requestTag: Int, code: Int) {
        // Only a Result body whose meta carries a token changes the session; any other body leaves
        // it untouched.
        var token = (body as? Result)?.meta?.token
        if (token != null) {
            // Only the exact lowercase prefix counts as present. "abc" becomes "bearer abc", and
            // "bearer abc" stays as it is.
            if (!token.startsWith("bearer ")) token = "bearer $token"
            SessionStore.INSTANCE.putString2("something_spuk_to", token)
            SessionStore.tokenCache = token
        }
        // The token is stored before the base class handles the body.
        super.onResponseBody(body, requestTag, code)
    }
}
