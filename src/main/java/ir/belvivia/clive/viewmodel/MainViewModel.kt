/*
 * Holds main-screen state: the signed-in user, the basket item count, and listeners the screen
 * binds, each of which turns a UI or connection callback into a value on the inherited clickEvent.
 * Construction seeds the user from SessionStore, asks for any notification topics still off, and
 * sends the basket request under code 404. onResponseBody then routes replies by request code and
 * derives basketCount from the basket reply. Notification clicks map a navigation type to a
 * playback event, and an authentication failure logs out through clearSession.
 */
package ir.belvivia.clive.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.viewmodel.TokenAwareElsazoViewModel
import app.clive.ui.EmptyViewListener
import app.clive.ui.SessionStore
import app.clive.ui.ViewListener
import app.model.NavigationModel
import app.model.SupportBase
import ir.belvivia.clive.data.UserModel
import app.event.AppEvent
import app.data.model.Result
import app.data.model.SessionEvent
import app.signalr.HubStartTask.HubStartCallback
import ir.belvivia.clive.network.AppApi
import ir.belvivia.clive.widget.InAppMessageView
import ir.belvivia.clive.utils.FcmUtils
import app.livedata.MutableEventLiveData
import app.models.ErrorModel

class MainViewModel(applicationContext: Application) : TokenAwareElsazoViewModel(applicationContext) {
    /**
     * Seeded once in init from SessionStore's current user; the shown code does not refresh it
     * afterwards.
     */
    @JvmField val userResponse = MutableLiveData<UserModel.Response>()
    @JvmField val basketItemsState = MutableEventLiveData<SessionEvent.Notification>(null)
    val uiEvents = MutableEventLiveData<AppEvent?>(null)

    val loadState = MutableEventLiveData<SupportBase.SupportResponse?>(null)

    /**
     * the ticket just added, for the tickets list (the same live data as loadState)
     */
    @JvmField val ticketModel = loadState

    /**
     * purchases and payments to follow once the live tab shows (deep links of the splash screen);
     * the same live data as uiEvents, which the live tab observes
     */
    @JvmField val purchaseEvent = uiEvents
    @JvmField val basketCount = MutableLiveData<Int>()
    var isFirstLaunch = true

    override fun showError(errorModel: ErrorModel) { }

    val refreshListener: ViewListener = object : EmptyViewListener() {
        override fun onRefresh() {
            // A refresh here does not reload anything; it only posts the Stop playback event.
            clickEvent.value = AppEvent.PlaybackEvent.Stop.INSTANCE
        }
    }

    @JvmField val notificationListener: InAppMessageView.Callbacks = object : InAppMessageView.Callbacks {
        override fun onMessageClicked(navigationModel: NavigationModel) {
            handleNotification(navigationModel)
        }
    }

    val connectivityListener: HubStartCallback = object : HubStartCallback {
        override fun onResult(connected: Boolean) {
            // The connected flag is ignored, so both a success and a failure post Previous.
            clickEvent.value = AppEvent.PlaybackEvent.Previous.INSTANCE
        }
    }

    init {
        userResponse.value = SessionStore.INSTANCE.user
        // Ask for the notification topics that are not enabled yet
        if (!(FcmUtils.isTopicEnabled(FcmUtils.Topic.GeneralTopic)
                && FcmUtils.isTopicEnabled(FcmUtils.Topic.ContentTopic))
        ) {
            // Only topics still off are passed on. With GeneralTopic on and ContentTopic off,
            // every entry of FcmUtils.topics that isTopicEnabled rejects goes into SetTopics,
            // ContentTopic among them, while GeneralTopic does not.
            val pendingTopics = FcmUtils.topics.filter { !FcmUtils.isTopicEnabled(it) }
            clickEvent.value = AppEvent.PlaybackEvent.SetTopics(pendingTopics)
        }
        // 404 is this request's own code, not an HTTP status; onResponseBody matches on it to fill
        // basketCount.
        sendRequest(AppApi.retrofitService.getBasketItems("/basket/items"), 404)
    }

    /**
     * Dispatches on the code the request was sent with; any code not listed falls through to the
     * base class handling.
     */
    override suspend fun <T : Any?> onResponseBody(body: T?, requestCode: Int, responseCode: Int) {
        when (requestCode) {
            207 -> {
                FcmUtils.setNotificationsEnabled(true)
            }
            404 -> {
                // The cast assumes that the only request sent under 404 is the basket call from
                // init; any other body type under this code would throw ClassCastException.
                val basketResult = body as Result.BasketItemsResult
                // A null data list counts as zero items: a body with 3 items gives 3, and a null
                // list gives 0.
                basketCount.value = (basketResult.data?.size ?: 0)
            }
            else -> {
                super.onResponseBody(body, requestCode, responseCode)
            }
        }
    }

    fun handleNotification(navigationModel: NavigationModel?) {
        // A null model or a null type returns before any event is posted; types outside the five
        // below are ignored silently.
        when (navigationModel?.navigationType ?: return) {
            "course" -> {
                clickEvent.value = AppEvent.PlaybackEvent.PlayCourse(navigationModel.referenceId)
            }
            "liveCourseSession" -> {
                clickEvent.value = AppEvent.PlaybackEvent.PlaySession(navigationModel.referenceId)
            }
            "package" -> {
                clickEvent.value = AppEvent.PlaybackEvent.PlayPackage(navigationModel.referenceId)
            }
            "tvChannel" -> {
                clickEvent.value = AppEvent.PlaybackEvent.PlayChannel(navigationModel.referenceId)
            }
            "externalUrl" -> {
                // Only external links use resourceUrl; the other four types pass referenceId.
                clickEvent.value = AppEvent.PlaybackEvent.PlayUrl(navigationModel.resourceUrl)
            }
        }
    }

    fun clearSession() {
        // Logout runs before the Pause event is posted, so observers reacting to that event
        // already see a cleared session.
        SessionStore.INSTANCE.logout()
        clickEvent.value = AppEvent.PlaybackEvent.Pause.INSTANCE
    }

    fun incrementBasketCount() {
        // With a value of 3 this gives 4. While basketCount is still null, before the basket reply
        // arrives, null?.plus yields null, so the count stays null.
        val count = basketCount.value?.plus(1)
        basketCount.value = count
    }

    /**
     * A request answered 401: the session is cleared and the user is told (see clearSession).
     */
    fun onAuthenticationFailed() {
        clearSession()
    }
}
