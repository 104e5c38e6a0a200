/*
 * Backs a live-session conversation list whose only action is answering a live question, and it
 * makes no network requests. A tap on one of the four option views of a LiveQuestionItem sends an
 * AnswerSubmitted event with the playing file's session id, the question id, the option index and
 * that option's id. The request code, URL, loading and response hooks are all left inert.
 */
package ir.belvivia.clive.viewmodel

import android.app.Application
import app.event.AppEvent
import app.core.common.model.event.ListItem
import app.list.adapter.BaseRowAdapter.ViewClickHolder
import ir.cllive.android.R
import ir.belvivia.clive.data.local.PlayingFileModel

class ConversationViewModel(application: Application,
                            playingFileModel: PlayingFileModel.CompleteInfo.Video.Live)
    : BaseListViewModel<ListItem>(application) {
    val viewClickListener by lazy {
        ViewClickHolder { viewId: Int, item: ListItem? ->
            item?.let {
                when (it) {
                    is ListItem.LiveQuestionItem -> {
                        // Maps the tapped option view to the index of the chosen answer
                        val answerText = when (viewId) {
                            R.id.text_first_option -> 0
                            R.id.text_second_option -> 1
                            R.id.text_third_option -> 2
                            R.id.text_fourth_option -> 3
                            else -> 4
                        }
                        // The same index picks both the submitted value and the option whose id is
                        // sent, so the second option view gives index 1 and options[1].id.
                        events.value = AppEvent.AnswerEvent.AnswerSubmitted(playingFileModel.sessionId,
                                it.question.id, answerText, it.question.options[answerText].id)
                    }
                }
            }
        }
    }


    override fun handlesRequestCode(requestCode: Int): Boolean {
        return false
    }

    override suspend fun <T> handleListResponse(response: T, requestCode: Int): Pair<Boolean, String?> {
        return Pair(false, null)
    }

    override fun buildRequestUrl(): String? {
        return null
    }

    override fun loadData() {

    }
}
