/*
 * Serves as the base for view models that run Retrofit calls and turn their outcome into message
 * states for data binding. sendRequest awaits a Deferred response in a coroutine scope that is
 * bound to the main dispatcher and to a single parent job. It switches the loading flag on before
 * the call and off after it. Successful bodies go to the subclass through onResponseBody. Failures
 * become ErrorModel values that pass through handleError to the abstract showError. A 401 sets
 * sessionExpired instead of showing a message, and onCleared cancels the parent job.
 */
package dev.elsazo.android.viewmodel

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.shared.core.R
import app.livedata.MutableEventLiveData
import app.models.ErrorModel
import app.viewmodel2.PageFactory
import dev.elsazo.android.widget.model.MessageState
import dev.elsazo.android.widget.MessageView
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber
import java.io.IOException

/**
 * ElsazoViewModel is another extension of AndroidViewModel for apps using
 * retrofit to work with RESTful APIs. It provides responseCode integration with messages in order
 * to notify errors back to users using message composition.
 * */

abstract class ElsazoViewModel(applicationContext: Application) :
    AndroidViewModel(applicationContext),
    PageFactory
{
    /** PROPERTIES ----------------------------------------------------------------------------- */
    /**
     * application is the reference to the Application this ViewModel was created with
     * */
    @JvmField val application: Application = applicationContext

    // Returns the same Application on every read, so it is an application-wide context.
    val context: Context get() = application

    // Only handleResponse sets this, and it sets it to true when it meets a 401. Nothing here
    // resets it to false.
    val sessionExpired: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * errorState holds the message composition of an error for data binding.
     * */
    @JvmField val errorState: MutableLiveData<MessageState> = MutableLiveData<MessageState>()

    /**
     * loadingState and idleState are message compositions used through data binding to switch
     * message rendering.
     * */
    @JvmField val loadingState = MessageState(type = 1)
    // In this class type 0 means idle, type 1 means loading and type 2 means error.
    // messageListener and every ErrorModel built here depend on these numbers.
    @JvmField val idleState = MessageState(type = 0)

    // Getters for the Java callers that read these through getX() (the fields stay readable too)
    fun getErrorState(): MutableLiveData<MessageState> = errorState

    fun getLoadingState(): MessageState = loadingState

    fun getIdleState(): MessageState = idleState
    var errorModelSource: ErrorModel? = null
    /**
     * loading is set while a request runs, for showing a loading screen.
     * */
    val loading: MutableEventLiveData<Boolean> = MutableEventLiveData(false)

    // setLoading compares these values against the request tag. Any tag listed here never changes
    // loading.
    open val ignoredCodes: Set<Int> = setOf<Int>()

    init {
        Timber.d("ViewModel initialized")
    }

    /**
     * swipeRefreshListener is the pull-to-refresh listener; it does nothing here.
     * */
    open val swipeRefreshListener: SwipeRefreshLayout.OnRefreshListener =
        SwipeRefreshLayout.OnRefreshListener {
        }

    /**
     * isRefreshing is the internal source of truth for providing context when a
     * 'pull-to-refresh' action is initiated
     * */
    @JvmField val isRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * messageState is a container supporting visibility of messages while 'pull-to-refresh'
     * actions are loading
     * */
    @JvmField val messageState = MutableLiveData<MessageState>()

    /**
     * inProgress is coupled with data binding pull-to-refresh using SwipeRefreshLayout.
     * */
    @JvmField val inProgress = MutableLiveData<Boolean>(false)

    // dismissMessage clears this to null, and nothing in this class gives it a value.
    var pendingRequestTag: String? = null
    /**
     * job is the parent of the request coroutines and is cancelled in [cancelRequests]
     * */
    protected var job: CompletableJob = Job()
    /**
     * scope runs the request coroutines with [job] on the main dispatcher
     * */
    val scope = CoroutineScope(job + Dispatchers.Main)
    // Ignores a null state. When the view reports an error state (type 2), this calls
    // dismissMessage, which clears pendingRequestTag and reports refreshing as false.
    open val messageListener: MessageView.Callbacks? = object : MessageView.Callbacks {
        override fun onStateChanged(state: MessageState?) {
            state?.let {
                // type 2 is an error message
                if (it.type == 2) {
                    dismissMessage()
                }
            }
        }
    }

    // Runs on the main dispatcher, and only for successful responses. The body may be null, for
    // example on a 204, and code is the raw HTTP status.
    abstract suspend fun <T> onResponseBody(body: T?, requestTag: Int, code: Int)

    // Cancelling the parent job stops coroutines still running in scope. A later launch in scope
    // does not run its body.
    override fun onCleared() {
        Timber.d("ViewModel going to be cleared")
        cancelRequests()
    }

    // Loading is set synchronously before the launch. It is cleared before any result handling, so
    // handlers run with loading already off.
    fun <T> sendRequest(request: Deferred<Response<T>>, requestTag: Int) {
        setLoading(isLoading = true, requestTag = requestTag)
        scope.launch {
            try {
                val resp = request.await()
                setLoading(isLoading = false, requestTag = requestTag)
                if (resp.isSuccessful) {
                    // A 204 with no content arrives here as onResponseBody(null, requestTag, 204).
                    onResponseBody(resp.body(), requestTag, resp.raw().code)
                } else {
                    // A non-2xx reply such as a 404 goes to handleResponse(404, errorBody,
                    // requestTag).
                    handleResponse(resp.raw().code, resp.errorBody(), requestTag)
                }
            } catch (e: Exception) {
                Timber.d("Error in Catch of sending request try: ${e.message}")
                setLoading(isLoading = false, requestTag = requestTag)

                // The status code is passed as 0 on this path. If the error body is null, the
                // null-body branch of handleResponse cannot see a 401 and shows the generic 601
                // error.
                if (e is HttpException) {
                    try {
                        val responseBody = e.response()?.errorBody()
                        handleResponse(0, responseBody, requestTag)
                    } catch (ex: Exception) {
                        showGenericError(requestTag)
                    }
                } else if (e is IOException) {
                    // Connectivity is only used to choose between the generic message and the
                    // no-internet message. The request is not retried.
                    val connectivityManager = application.getSystemService(
                        Context.CONNECTIVITY_SERVICE
                    ) as ConnectivityManager?

                    val isConnected: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        connectivityManager?.let { cm ->
                            val nw: Network? = cm.activeNetwork
                            val actNw = cm.getNetworkCapabilities(nw)
                            actNw?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                                    actNw?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                                    actNw?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
                        } ?: false
                    } else {
                        // Before API 23, only an active network of type Wi-Fi or mobile counts as
                        // connected, so Ethernet yields false here.
                        @Suppress("DEPRECATION")
                        connectivityManager?.activeNetworkInfo?.let {
                            @Suppress("DEPRECATION")
                            (it.type == ConnectivityManager.TYPE_WIFI || it.type == ConnectivityManager.TYPE_MOBILE)
                        } ?: false
                    }

                    // When a transport is present, the failure is treated as a generic error with
                    // code 601. Otherwise the no-internet model with code 602 is shown.
                    if (isConnected) {
                        showGenericError(requestTag)
                    } else {

                        // The same 602 number fills both code positions, and the retry button text
                        // comes with it.
                        val errorModel = ErrorModel(
                            MessageState(
                                type = 2,
                                titleRes = R.string.title_error_no_internet,
                                messageRes = R.string.message_error_no_internet,
                                buttonTextRes = R.string.button_retry
                            ),
                            602,
                            602,
                            requestTag,
                            "noInternet"
                        )
                        handleError(errorModel)
                    }

                } else {
                    showGenericError(requestTag)
                }
            }
        }
    }

    // With a body present, createPage builds the model. A responseCode of 401 marks the session
    // expired without calling handleError. Any exception in this block becomes a code 600
    // "badResponse" message, and that includes one thrown by handleError.
    fun handleResponse(code: Int, responseBody: ResponseBody?, requestTag: Int) {
        if (responseBody != null) {
            var errorModel: ErrorModel? = null
            try {
                errorModel = createPage(code, responseBody, requestTag)
                if (errorModel.responseCode == 401) {
                    this.sessionExpired.value = true
                } else
                    handleError(errorModel)
            } catch (e: Exception) {
                errorModel =
                    ErrorModel(
                        MessageState(
                            type = 2,
                            titleRes = R.string.title_error_something_went_wrong,
                            messageRes = R.string.message_error_something_went_wrong,
                            buttonTextRes = R.string.button_retry
                        ),
                        600,
                        600,
                        requestTag,
                        "badResponse"
                    )
                handleError(errorModel)
            }
        } else {
            // Without a body, the status code alone decides: 401 marks the session expired, and
            // anything else, including 0, shows the 601 message.
            if (code == 401) {
                sessionExpired.value = true
            } else {
                showGenericError(requestTag)
            }
        }
    }

    // Writes loading only when the tag is neither suppressed nor in ignoredCodes. For example,
    // with ignoredCodes = setOf(5), a request tagged 5 leaves loading untouched on both calls.
    fun setLoading(isLoading: Boolean, requestTag: Int) {
        if (!isLoadingSuppressed(requestTag) && !ignoredCodes.contains(requestTag))
            loading.value = isLoading
    }

    // Receives the request tag from setLoading despite its parameter name. By default it
    // suppresses nothing.
    open fun isLoadingSuppressed(responseCode: Int) = false

    // This is the single point every error model passes through before display. Subclasses can
    // override it to filter or redirect errors before showError.
    open fun handleError(errorModel: ErrorModel) {
        showError(errorModel)
    }

    // Builds the code 601 fallback used for missing error bodies, unexplained exceptions and
    // failures while connected.
    fun showGenericError(requestTag: Int) {
        val errorModel =
            ErrorModel(
                MessageState(
                    type = 2,
                    titleRes = R.string.title_error_something_went_wrong,
                    messageRes = R.string.message_error_something_went_wrong,
                    buttonTextRes = R.string.button_retry
                ),
                601,
                601,
                requestTag,
                "somethingWentWrong"
            )
        handleError(errorModel)
    }

    // Each subclass decides how an ErrorModel reaches the screen, for example by posting to
    // errorState.
    abstract fun showError(errorModel: ErrorModel)

    // Does nothing by default. dismissMessage calls it with false so subclasses can stop a refresh
    // indicator.
    open fun onRefreshChanged(refreshing: Boolean) {

    }

    fun dismissMessage() {
        pendingRequestTag = null
        onRefreshChanged(refreshing = false)
    }

    // Open so subclasses can add their own cleanup. The base version cancels job, which is also
    // the job inside scope.
    open fun cancelRequests() {
        job.cancel()
    }
}
