/*
 * Drives the splash screen: creation starts a 2000 ms timer and sends the init-config request
 * under code 1, and navigation waits for both. The response handler stores the client
 * configuration as JSON, then compares 54 against the application model's three version numbers.
 * One branch marks the response ready and the others emit Open or Update at once. The flags
 * isResponseReady and isDelayFinished are shared, and whichever of markResponseReady and the delay
 * runnable runs second emits Dismiss or Retry, depending on registration.
 */
package ir.belvivia.clive.viewmodel

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import app.clive.ui.EmptyViewListener
import app.clive.ui.SessionStore
import app.clive.ui.ViewListener
import app.model.ApplicationModel
import app.model.ApplicationModel.UpdateState
import app.data.model.Result
import app.event.AppEvent
import app.viewmodel.TokenAwareElsazoViewModel
import app.livedata.MutableEventLiveData
import app.models.ErrorModel
import ir.belvivia.clive.network.AppApi
import ir.belvivia.clive.utils.ConfigUtils
import ir.belvivia.clive.utils.GsonUtils

/**
 * Loads the initial configuration, checks for application updates and decides
 * which screen comes next.
 */
class SplashViewModel(applicationContext: Application) : TokenAwareElsazoViewModel(applicationContext) {

    /**
     * Code 1 is the only request this class sends, and this set is what ignoredCodes returns.
     */
    private val requestCodes = setOf(1)

    /**
     * the splash screen's events (the same live data as clickEvent)
     */
    @JvmField val state: MutableEventLiveData<AppEvent> = clickEvent

    /**
     * Both flags start false and are only ever set to true, so the splash stays at least 2000 ms
     * even when the response arrives first.
     */
    private var isResponseReady = false
    private var isDelayFinished = false

    override val ignoredCodes: Set<Int>
        get() = requestCodes

    /**
     * Cancels job and removes the pending delay runnable, so the timer can no longer set
     * isDelayFinished.
     */
    override fun cancelRequests() {
        job.cancel()
        handler.removeCallbacks(delayRunnable)
    }

    override fun showError(errorModel: ErrorModel) {
        errorState.value = errorModel.messageModel
    }

    /**
     * The refreshing argument is ignored; each call shows loadingState through errorState and
     * sends a fresh init-config request.
     */
    override fun onRefreshChanged(refreshing: Boolean) {
        errorState.value = loadingState
        sendRequest(AppApi.retrofitService.getInitConfig(), 1)
    }

    override suspend fun <T> onResponseBody(
        body: T?,
        requestCode: Int,
        responseCode: Int,
    ) {
        // Only an InitConfigResult body is handled after the base call; other body types pass
        // without effect.
        super.onResponseBody(body, requestCode, responseCode)
        when (body) {
            is Result.InitConfigResult -> {
                // Save the client configuration in to the preferences store.
                body.data?.clientConfiguration?.also {
                    ConfigUtils.putString2("something_spuk_apco", GsonUtils.gsonModel.toJson(it))
                }
                // Compare the installed version code with the versions announced by the server.
                body.data?.application?.also { applicationModel ->
                    val updateState = when {
                        // Branches are tried in order. For example, currentVersion 60, minVersion
                        // 50 and minVersionWifi 55 give 54 >= 60 false, 54 < 50 false and 54 < 55
                        // true, so the result is Unavailable; any currentVersion of 54 or less
                        // yields Mandatory.
                        54 >= applicationModel.currentVersion -> UpdateState.Mandatory.INSTANCE
                        54 < applicationModel.minVersion -> UpdateState.Ignored.INSTANCE
                        54 < applicationModel.minVersionWifi -> UpdateState.Unavailable.INSTANCE
                        else -> UpdateState.Optional.INSTANCE
                    }
                    when (updateState) {
                        UpdateState.Mandatory.INSTANCE -> {
                            // The installed version is up to date.
                            markResponseReady()
                        }
                        UpdateState.Ignored.INSTANCE -> {
                            // Emits Open without marking the response ready, so timer navigation
                            // waits until modelListener.onResume calls markResponseReady.
                            clickEvent.value = AppEvent.ApplicationEvent.Open(applicationModel)
                        }
                        UpdateState.Unavailable.INSTANCE -> {
                            // The outcome depends on whether the device is on Wi-Fi.
                            val connectivityManager =
                                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                            val isWifi = connectivityManager?.let {
                                // From API 23 on, the active network's capabilities are read;
                                // older releases use the deprecated network-info type, and any
                                // null counts as not Wi-Fi.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    it.getNetworkCapabilities(it.activeNetwork)
                                        ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
                                } else {
                                    @Suppress("DEPRECATION")
                                    it.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
                                }
                            } ?: false

                            if (isWifi) {
                                clickEvent.value = AppEvent.ApplicationEvent.Open(applicationModel)
                            } else {
                                clickEvent.value = AppEvent.ApplicationEvent.Update(applicationModel)
                            }
                        }
                        UpdateState.Optional.INSTANCE -> {
                            clickEvent.value = AppEvent.ApplicationEvent.Update(applicationModel)
                        }
                    }
                } ?: run {
                    // Missing application data is treated like the Mandatory branch.
                    markResponseReady()
                }
            }
        }
    }

    private fun markResponseReady() {
        isResponseReady = true
        navigateIfReady()
    }

    /**
     * Called from both markResponseReady and the delay runnable, so the order in which they finish
     * does not matter; it can emit again if markResponseReady runs more than once.
     */
    private fun navigateIfReady() {
        if (isResponseReady && isDelayFinished) {
            if (!SessionStore.INSTANCE.isRegistrationComplete()) {
                clickEvent.value = AppEvent.ApplicationEvent.Dismiss.INSTANCE
            } else {
                clickEvent.value = AppEvent.ApplicationEvent.Retry.INSTANCE
            }
        }
    }

    /**
     * Listener for the actions offered on the splash screen.
     */
    @JvmField val modelListener: ViewListener = object : EmptyViewListener() {

        // Lets navigation proceed after an Open or Update branch once the delay has also elapsed.
        override fun onResume() {
            markResponseReady()
        }

        override fun onApplicationSelected(applicationModel: ApplicationModel) {
            clickEvent.value = AppEvent.ApplicationEvent.Install(applicationModel)
        }

        override fun onDismiss() {
            clickEvent.value = AppEvent.ApplicationEvent.Start.INSTANCE
        }
    }
    /**
     * Handler() binds to the creating thread's Looper, so this view model must be built on a
     * thread that has one.
     */
    private val delayRunnable = Runnable {
        isDelayFinished = true
        navigateIfReady()
    }
    private val handler = Handler()

    /**
     * Must stay below delayRunnable and handler, because Kotlin runs property initializers and
     * init blocks in declaration order and both would still be null here.
     */
    init {
        handler.postDelayed(delayRunnable, 2000L)
        onRefreshChanged(false)
    }
}
