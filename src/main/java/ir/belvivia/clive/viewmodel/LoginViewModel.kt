/*
 * Drives a phone-number and one-time-code login. sendPhoneNumber asks for a code (request 100),
 * and its reply stores a reference and starts a one-minute resend countdown. sendOtp then posts
 * the code with device details (request 101). A 200 reply saves the bearer token and the user,
 * then emits a login or registration event. A 202 reply saves the token, lists the other sessions
 * and sets how many must be chosen; the send-sessions button then posts that choice (request 102).
 * Errors for these three request codes are published through errorMessage, and outcomes reach the
 * UI through clickEvent and the LiveData fields.
 */
package ir.belvivia.clive.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Point
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import clive.network.body.KillOtherSessionsBodyModel
import clive.network.body.RequestAccessTokenBodyModel
import clive.network.body.RequestOtpModel
import app.model.DeviceModel.DeviceRegistration
import app.event.AppEvent
import app.core.common.model.event.ListItem
import app.event.ViewState
import app.data.model.Result
import app.clive.ui.AppPrefs
import app.clive.ui.SessionStore
import app.viewmodel.CountDownTimerBridge
import app.viewmodel.TokenAwareElsazoViewModel
import ir.cllive.android.R
import ir.belvivia.clive.network.AppApi
import ir.belvivia.clive.utils.ConfigUtils
import ir.belvivia.clive.utils.makeSessionsRowsReady
import ir.belvivia.clive.utils.updateActiveSessionsRowsReady
import ir.belvivia.clive.utils.GsonUtils
import ir.belvivia.clive.utils.selectedItems
import kotlinx.coroutines.launch
import app.livedata.MutableEventLiveData
import app.models.ErrorModel
import dev.elsazo.android.widget.model.MessageState
import java.util.UUID
import java.util.concurrent.TimeUnit

class LoginViewModel(applicationContext: Application) : TokenAwareElsazoViewModel(applicationContext) {

    /**
     * These must be assigned before sendPhoneNumber or sendOtp reads them, or Kotlin throws
     * UninitializedPropertyAccessException. otpReferenceCode is set only when a code-request reply
     * arrives, so sendOtp must run after that.
     */
    lateinit var enteredPhoneNumber: String
    lateinit var enteredOtpCode: String
    lateinit var otpReferenceCode: String

    val isLoading: MutableEventLiveData<Boolean> = MutableEventLiveData(false)
    @JvmField val errorMessage: MutableEventLiveData<MessageState?> = MutableEventLiveData(null)
    val sessionsRows: MutableLiveData<List<ListItem.ActiveSessionItem>> =
            MutableLiveData()
    @JvmField val isSendingEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Set from a 202 reply. canKillSessions compares the selected count against it.
     */
    @JvmField var sessionsToKillCount: Int = 0
    @JvmField val resendTimerMillis: MutableLiveData<Long> = MutableLiveData()

    // Read through the getter by CountDownTimerBridge.
    fun getResendTimerMillis() = resendTimerMillis

    /**
     * Counts down one minute in one-second ticks. It is created on the first read of value, which
     * happens when a code-request reply starts it.
     */
    val countDownTimer: Lazy<CountDownTimer?> =
            lazy {
                CountDownTimerBridge(
                        this,
                        TimeUnit.MINUTES.toMillis(1),
                        TimeUnit.SECONDS.toMillis(1)
                )
            }
    /**
     * Elvis binds tighter than ==, so this is (compareTo ?: -1) == 0. It is true only when the
     * remaining time is exactly 0, and false while counting or before any value is set.
     */
    @JvmField val canResend: LiveData<Boolean> =
            resendTimerMillis.map { it?.compareTo(0) ?: -1 == 0 }
    @JvmField val isTimerRunning = MutableLiveData<Boolean>(false)

    /**
     * Read once on first use; 5 applies when the configuration or its otpLength is null.
     */
    val otpLengthLazy: Lazy<Int> =
            lazy {
                ConfigUtils.clientConfiguration?.otpLength ?: 5
            }

    val otpLength: Int
        get() = otpLengthLazy.value

    val selectedSessionCount = MutableLiveData(0)
    /**
     * Example: 4 other sessions with a maximum of 2 require 3 choices, so this is true at exactly
     * 3 selected and false at 2 or 4. It is recomputed only when selectedSessionCount changes, and
     * a null count gives false.
     */
    @JvmField val canKillSessions: LiveData<Boolean> =
            selectedSessionCount.map { count ->
                count != null && count.compareTo(sessionsToKillCount) == 0
            }

    private val userViewState: LiveData<ViewState> =
            MutableLiveData(
                    if (SessionStore.prefs.isRegistrationComplete()) ViewState.LoadingState.instance
                    else ViewState.EmptyState.instance
            )

    override fun onCleared() {
        super.onCleared()
        // Reading value here creates the timer if it was never used, then cancels it.
        countDownTimer.value?.cancel()
    }

    override fun showError(errorModel: ErrorModel) {
        // Only the three request codes used by this model surface a message. Errors with any other
        // code are dropped.
        when (errorModel.requestCode) {
            100, 101 -> {
                errorMessage.setEvent(errorModel.messageModel)
            }
            102 -> {
                errorMessage.setEvent(errorModel.messageModel)
            }
        }
    }

    override suspend fun <T> onResponseBody(body: T?, requestCode: Int, responseCode: Int) {
        super.onResponseBody(body, requestCode, responseCode)
        when (body) {
            is Result.RequestOtpResult -> {
                // sendOtp needs this reference. Setting the timer to a full minute keeps canResend
                // false until the countdown reaches 0.
                otpReferenceCode = body.data.reference
                clickEvent.setEvent(AppEvent.UserEvent.Logout.INSTANCE)
                resendTimerMillis.value = TimeUnit.MINUTES.toMillis(1)
                countDownTimer.value?.start()
            }
            is Result.RequestAccessTokenResult -> {
                when (responseCode) {
                    200 -> {
                        // The prefix check is case-sensitive: "abc" becomes "bearer abc", and
                        // "bearer abc" is kept as is. A null token skips the prefs write but still
                        // sets tokenCache to null.
                        val token =
                                body.data.accessToken?.let { token ->
                                    if (!token.startsWith("bearer ")) "bearer $token"
                                    else token
                                }
                        token?.also { key -> SessionStore.prefs.putString2("something_spuk_to", key) }

                        SessionStore.tokenCache = token

                        // The user is saved as Gson JSON and cached. A null user skips the write
                        // but still clears userCache.
                        val user = body.data.userModel
                        user?.also { userModel ->
                            SessionStore.prefs.putString2(
                                    "something_spuk_us",
                                    GsonUtils.gsonModel.toJson(userModel)
                            )
                        }
                        SessionStore.userCache = user

                        // The flag comes from the user read back through prefs.getUser(), not
                        // directly from the reply object.
                        val flag = SessionStore.prefs.getUser()?.flag
                        if (flag != null && flag.contains("incompleteRegistration")) {
                            // The request code picks the event: 101 (sendOtp) gives UserLoaded and
                            // 102 (session kill) gives UserUpdated, each carrying the user. Any
                            // other code emits null.
                            clickEvent.setEvent(
                                    when (requestCode) {
                                        101 -> AppEvent.UserEvent.UserLoaded(user)
                                        102 -> AppEvent.UserEvent.UserUpdated(user)
                                        else -> null
                                    }
                            )
                        } else {
                            clickEvent.setEvent(
                                    when (requestCode) {
                                        101 -> AppEvent.UserEvent.Login.INSTANCE
                                        102 -> AppEvent.UserEvent.Register.INSTANCE
                                        else -> null
                                    }
                            )
                        }
                    }
                    202 -> {
                        val token =
                                body.data.accessToken?.let { token ->
                                    if (!token.startsWith("bearer ")) "bearer $token"
                                    else token
                                }
                        token?.also { key -> SessionStore.prefs.putString2("something_spuk_to", key) }

                        SessionStore.tokenCache = token

                        // How many of the open sessions have to be closed before logging in
                        sessionsToKillCount =
                                body.data.otherSessions?.let { sessions ->
                                    sessions.size - body.data.maxActiveSession + 1
                                }
                                        ?: 0

                        // These rows are what button_send_sessions later filters with
                        // selectedItems and posts.
                        sessionsRows.value =
                                makeSessionsRowsReady(body.data.otherSessions)

                        clickEvent.setEvent(AppEvent.UserEvent.Refresh.INSTANCE)
                    }
                }
            }
        }
    }

    /**
     * The count moves opposite to the row's current flag: a row that arrives selected decrements
     * it, and any other row increments it. The rows are then rebuilt from the current list. A null
     * count stays null.
     */
    fun onRowSelected(row: ListItem.ActiveSessionItem) {
        scope.launch {
            selectedSessionCount.value =
                    selectedSessionCount.value?.let { if (row.selected) it - 1 else it + 1 }

            sessionsRows.value =
                    updateActiveSessionsRowsReady(sessionsRows.value, row)
        }
    }

    fun onEditorAction(textViewId: Int, actionId: Int, event: KeyEvent?): Boolean {
        // && binds before ||, so either an Enter key event or the Done action qualifies. The
        // method returns true only for the code and phone fields; false tells the view the action
        // was not consumed.
        if (
                event != null && event.keyCode == KeyEvent.KEYCODE_ENTER ||
                        actionId == EditorInfo.IME_ACTION_DONE
        ) {
            when (textViewId) {
                R.id.input_otp_code -> {
                    sendOtp()
                }
                R.id.input_phone_number -> {
                    sendPhoneNumber()
                }
                else -> {
                    return false
                }
            }
            return true
        }
        return false
    }

    fun onClick(buttonId: Int) {
        when (buttonId) {
            R.id.button_send_cellphone, R.id.button_resend_code -> {
                sendPhoneNumber()
            }
            R.id.button_send_otp -> {
                sendOtp()
            }
            R.id.button_send_sessions -> {
                // Nothing is sent until rows exist. The request carries the entered phone number
                // and only the selected sessions, under request code 102.
                sessionsRows.value?.also {
                    scope.launch {
                        val request =
                                AppApi.getRetrofitService()
                                        .reviveAccessToken(
                                                KillOtherSessionsBodyModel(
                                                        enteredPhoneNumber,
                                                        it.selectedItems()
                                                )
                                        )
                        sendRequest(request, 102)
                    }
                }
            }
            R.id.button_cancel -> {
                clickEvent.setEvent(AppEvent.UserEvent.Guest.INSTANCE)
            }
        }
    }

    fun sendOtp() {
        // The previous error is cleared and loading is shown before the request is built.
        isLoading.setEvent(true)
        errorMessage.setEvent(null)
        val request =
                AppApi.getRetrofitService()
                        .requestAccessToken(
                                RequestAccessTokenBodyModel(
                                                (application.getSystemService(
                                                                Context.WINDOW_SERVICE
                                                        ) as
                                                                WindowManager)
                                                        .defaultDisplay.let {
                                                            // getRealSize reports the full display size. Height
                                                            // (y) is passed before width (x).
                                                            val metrics = Point()
                                                            it.getRealSize(metrics)
                                                            // A UUID stored in AppPrefs is reused when present
                                                            // and non-empty. Otherwise a random one is created
                                                            // and saved, so later code requests send the same
                                                            // value.
                                                            DeviceRegistration(null,
                                                                    metrics.y,
                                                                    metrics.x,
                                                                            AppPrefs.prefs.getString2(
                                                                                            "somethingspuk_uu",
                                                                                            null
                                                                                    )
                                                                                    ?.takeIf { uuid -> uuid.isNotEmpty() }
                                                                                    ?: UUID.randomUUID()
                                                                                            .toString()
                                                                                            .also { uuid ->
                                                                                                AppPrefs.prefs.putString2(
                                                                                                        "somethingspuk_uu",
                                                                                                        uuid
                                                                                                )
                                                                                            },
                                                                    1
                                                            )
                                                        },
                                        enteredPhoneNumber,
                                        enteredOtpCode,
                                        otpReferenceCode
                                )
                        )
        sendRequest(request, 101)
    }

    /**
     * The OTP form sends the code itself once it is complete (LoginOtpBinding).
     */
    fun submitOtpCode() = sendOtp()

    /**
     * Both the send and resend buttons call this, and each reply restarts the one-minute
     * countdown.
     */
    fun sendPhoneNumber() {
        isLoading.setEvent(true)
        errorMessage.setEvent(null)
        val request =
                AppApi.getRetrofitService()
                        .requestOtp(RequestOtpModel(enteredPhoneNumber))
        sendRequest(request, 100)
    }
}
