/*
 * Drives the player screen for a session: it works out what to play, keeps the list of question
 * items, and turns socket session events into list updates and in-app notifications. Construction
 * either publishes a complete playing model at once, or requests the session and publishes once
 * onResponseBody has built a live model from the reply. Events that change the question list
 * rebuild it in a coroutine and assign it back. Timing and ending events post loading flags and
 * notifications, whose buttons reach clickEvent through messageListener2.
 */
package ir.belvivia.clive.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.event.AppEvent
import app.core.common.model.event.ListItem
import app.data.model.Result
import app.data.model.SessionEvent
import app.data.model.SessionEvent.Notification.Action
import ir.belvivia.clive.widget.InAppMessageView
import app.clive.ui.CourseUrls
import app.viewmodel.TokenAwareElsazoViewModel
import ir.cllive.android.R
import ir.belvivia.clive.data.local.PlayingFileModel
import ir.belvivia.clive.network.AppApi
import ir.belvivia.clive.utils.addNewQuestion
import ir.belvivia.clive.utils.addTeacherAnswer
import ir.belvivia.clive.utils.setLiveQuestionCorrectAnswer
import kotlinx.coroutines.launch
import app.livedata.MutableEventLiveData
import app.models.ErrorModel

class PlayerDetailViewModel(private val applicationContext: Application, passedModel: PlayingFileModel) :
    TokenAwareElsazoViewModel(applicationContext) {

    /**
     * Decides whether question-time and live-question notifications carry an action button. It is
     * read as each event arrives, so a change affects only later notifications.
     */
    var canAnswerQuestions = false

    /**
     * Replaced as a whole on each update: the helpers build a new list from the current value, and
     * the result is assigned back.
     */
    val questions: MutableLiveData<List<ListItem>> = MutableLiveData()
    /**
     * Set true when question time starts and false when it is up. It uses postValue, so the socket
     * callback may run on any thread.
     */
    @JvmField
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    val isBusy = MutableEventLiveData(false)

    /**
     * Assigned in init or in onResponseBody; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playingFileModel: PlayingFileModel.CompleteInfo

    @JvmField
    var pendingSessionId: String? = null

    /**
     * Runs before the properties declared below it, such as messageListener2 and
     * notificationState, are initialized, so this block must not touch them.
     */
    init {
        when (passedModel) {
            is PlayingFileModel.IdInfo.LiveSession -> {
                // Only the session id is known here, so the course segment of the path is filled
                // with the literal none.
                val path = String.format("/courses/%s/sessions/%s", "none", passedModel.sessionId)
                // The reply is handled in onResponseBody, which dispatches on the body type rather
                // than on this request code.
                sendRequest(AppApi.service.getSession(path), 800)
            }
            is PlayingFileModel.CompleteInfo -> {
                this.playingFileModel = passedModel
                publishPlayingFile()
            }
        }
    }

    /**
     * Only a course session result is handled here. It becomes a live video model whose stream URL
     * is built from the course and session short ids, and that model is then published. Any other
     * body goes to the base class.
     */
    override suspend fun <T> onResponseBody(item: T?, code: Int, requestCode: Int) {
        when (item) {
            is Result.CourseSessionResult -> {
                val sessionId = item.data.shortId
                val courseId = item.data.course.shortId
                playingFileModel = PlayingFileModel.CompleteInfo.Video.Live(
                        url = CourseUrls.liveStreamUrl(courseId, sessionId),
                        title = item.data.title,
                        courseId = item.data.course.shortId,
                        sessionId = item.data.shortId,
                        courseTitle = item.data.course.title,
                        teacherName = item.data.course.teacher.name,
                        "",
                        null,
                        false
                )
                publishPlayingFile()
            }
            else -> super.onResponseBody(item, code, requestCode)
        }
    }

    /**
     * Uses value rather than postValue, so it must be called on the main thread, and
     * playingFileModel must already be set.
     */
    private fun publishPlayingFile() {
        clickEvent.value = AppEvent.QuestionEvent.Completed(playingFileModel)
    }

    fun onNewSocketMessageReceived(model: SessionEvent) {
        when (model) {
            is SessionEvent.QuestionTimeStarted -> {
                isLoading.postValue(true)
                val title = applicationContext.getString(R.string.title_notification_question_time_started)
                val description = applicationContext.getString(
                        R.string.message_notification_question_time_started,
                        model.teacher.name
                )
                // The button appears only when the student may answer; with canAnswerQuestions
                // false, the notification is shown without any action.
                val action = if (canAnswerQuestions) {
                    Action(uiActions = AppEvent.QuestionEvent.SkipQuestion.INSTANCE,
                            title = applicationContext.getString(R.string.button_ask_question))
                } else {
                    null
                }
                val notification = Notification(
                        title = title,
                        description = description,
                        type = "information",
                        action = action
                )
                notificationState.postValue(notification)
            }
            is SessionEvent.SessionEnded -> {
                val title = applicationContext.getString(R.string.title_notification_session_ended)
                val description = model.message
                val action = Action(
                        uiActions = AppEvent.QuestionEvent.DismissQuestion.INSTANCE,
                        title = applicationContext.getString(R.string.button_ok)
                )
                val notification = Notification(
                        title = title,
                        description = description,
                        type = "information",
                        action = action
                )
                notificationState.postValue(notification)
            }
            is SessionEvent.StudentQuestionAnswer -> {
                // Attaches the teacher's answer to the question with the matching id, in a new
                // list built from the current value.
                scope.launch {
                    val newList = questions.value.addTeacherAnswer(
                            questionId = model.questionId,
                            teacher = model.teacher,
                            answer = model.answer
                    )
                    questions.value = newList
                }
            }
            is SessionEvent.QuestionTimeIsUp -> {
                // Clears the flag raised by QuestionTimeStarted; this notification has no action
                // button.
                isLoading.postValue(false)
                val title = applicationContext.getString(R.string.title_notification_question_time_is_up)
                val description = applicationContext.getString(R.string.message_notification_question_is_up)
                val notification = Notification(
                        title = title,
                        description = description,
                        type = "information"
                )
                notificationState.postValue(notification)
            }
            is SessionEvent.LiveQuestion -> {
                // The list update is launched in a coroutine while the notification below is
                // posted straight away, so the notification may appear before the new question is
                // in the list.
                scope.launch {
                    val newList = questions.value.addNewQuestion(model)
                    questions.value = newList
                }
                val title = applicationContext.getString(R.string.title_notification_new_live_question)
                val description = applicationContext.getString(
                        R.string.message_notification_new_live_question,
                        model.teacher.name
                )
                val action = if (canAnswerQuestions) {
                    Action(uiActions = AppEvent.QuestionEvent.SkipQuestion.INSTANCE,
                            title = applicationContext.getString(R.string.button_answer_question))
                } else {
                    null
                }
                val notification = Notification(
                        title = title,
                        description = description,
                        type = "warning",
                        action = action
                )
                notificationState.postValue(notification)
            }
            is SessionEvent.LiveQuestionAnswer -> {
                // Marks the correct option of the given question in a new list built from the
                // current value.
                scope.launch {
                    val newList = setLiveQuestionCorrectAnswer(
                            questionId = model.questionId,
                            correctAnswer = model.correctAnswer,
                            questions = questions.value
                    )
                    questions.value = newList
                }
            }
        }
    }

    override fun showError(errorModel: ErrorModel) {
        // Errors are not shown on this screen.
    }

    @JvmField
    val messageListener2 = object : InAppMessageView.Callbacks {
        // Forwards the tapped button's UI action to clickEvent, so SkipQuestion or DismissQuestion
        // reach the same observers as the Completed event.
        override fun onButtonClicked(action: Action) {
            clickEvent.value = action?.uiActions
        }
    }

    /**
     * Filled only through postValue from onNewSocketMessageReceived.
     */
    @JvmField
    val notificationState: MutableEventLiveData<SessionEvent.Notification?> =
            MutableEventLiveData(null)

}
