/*
 * Lists online classes for the current filter. The request path is built from the filter, and each
 * list response is turned into rows through makeOnlineClassesReady. buildUrl, handleListResponse
 * and sendPendingRequest override the base list hooks, and next pages go out by tag under code 303
 * without the loading state. A filter change from the list's filter listener replaces filterState.
 * A row click turns the class into a live-video model posted on uiEvents, which also carries
 * payment results.
 */
package ir.belvivia.clive.viewmodel

import android.app.Application
import ir.cllive.android.R
import app.clive.ui.CourseUrls
import app.clive.ui.EmptyViewListener
import ir.belvivia.clive.common.PaymentMessages.FAILED
import ir.belvivia.clive.common.PaymentMessages.SUCCESS
import ir.belvivia.clive.data.local.PlayingFileModel
import app.event.AppEvent
import app.event.FilterModel
import app.core.common.model.event.ListItem
import app.data.model.Result
import ir.belvivia.clive.network.AppApi
import app.list.adapter.BaseRowAdapter.RowClickHolder
import ir.belvivia.clive.utils.makeOnlineClassesReady
import app.livedata.MutableEventLiveData
import kotlin.Pair
import dev.elsazo.android.widget.MessageView
import dev.elsazo.android.widget.model.MessageState

class OnlineClassesListViewModel(application: Application) : BaseListViewModel<ListItem>(application) {
    val filterState = MutableEventLiveData(FilterModel())
    // the same LiveData under the name the list binding reads
    @JvmField
    val filterModel = filterState

    init {
        // The message texts are set before onRefreshChanged(false), so any loading or idle state
        // it shows already carries the online-classes wording.
        loadingState.messageRes = R.string.message_loading_online_classes
        idleState.messageRes = R.string.message_empty_online_classes

        onRefreshChanged(false)
    }

    override fun buildUrl(): String {
        // The filter's query string is appended as is, with no separator added here.
        val queries = CourseUrls.filterQueryString(filterState.value)
        return "/online-courses${queries}"
    }

    override suspend fun <T : Any?> handleListResponse(body: T, requestCode: Int): Pair<Boolean, String?> {
        // Any body other than OnlineClassesResult throws, so only list requests may reach this
        // hook.
        val progressBody = body as? Result.OnlineClassesResult
            ?: throw IllegalStateException("Request Code $requestCode is not being handled yet by the ContentsListViewModel")

        // The second argument is true only when pageSize is exactly 30; the current rows are
        // passed in so the helper can build on them.
        val (items, message) = makeOnlineClassesReady(progressBody,
            pageSize == 30,
            rows.value)

        rows.value = items
        // The first value says whether rows now hold at least one item; an empty or null result
        // gives false together with the helper's message.
        return !rows.value.isNullOrEmpty() to message
    }

    override fun sendPendingRequest() {
        // Nothing is sent when there is no pending tag; the next page is requested under code 303.
        pendingRequestTag?.let { tag -> sendRequest(AppApi.retrofitService.fetchOnlineClasses(tag), 303) }
    }

    /**
     * Next-page requests under code 303 run without showing the loading state.
     */
    override fun isLoadingSuppressed(requestCode: Int) = requestCode == 303


    override suspend fun <T : Any?> onResponseBody(body: T?, requestCode: Int, responseCode: Int) {
        // Matched by body type rather than by request code, so a payment status reply under any
        // code takes this branch.
        if (body is Result.PaidItemStatusResult) {
            // Only the exact status "success" gives SUCCESS; any other value, including a
            // different casing, gives FAILED.
            val message = if (body.data.status == "success") SUCCESS else FAILED
            uiEvents.value = AppEvent.PaymentEvent.MessagePayment(message)
        } else {
            super.onResponseBody(body, requestCode, responseCode)
        }
    }

    @JvmField val filterListener: EmptyViewListener = object : EmptyViewListener() {
        override fun onFilterApplied(filterModel: FilterModel) {
            // An equal filter is ignored, so re-applying the same one neither replaces filterState
            // nor dismisses the current message.
            if (filterModel != filterState.value) {
                filterState.value = filterModel
                dismissMessage()
            }
        }
    }

    // the load-more row's button asks for the next page again
    val viewClickListener: MessageView.Callbacks = object : MessageView.Callbacks {
        override fun onStateChanged(state: MessageState?) {
            loadMore()
        }
    }

    /**
     * Built on first access; clicks on any row type other than OnlineClassItem do nothing.
     */
    val rowClickListener by lazy {
        RowClickHolder {
            when (it) {
                is ListItem.OnlineClassItem -> {
                    val onlineClassModel = it.onlineClassModel
                    val teacherName = onlineClassModel.course.teacher.name
                    val courseName = onlineClassModel.course.title
                    val courseShortId = onlineClassModel.course.shortId
                    // A missing duration becomes an empty string in the live model.
                    val onlineClassDuration = onlineClassModel.durationText ?: ""
                    val sessionShortId = onlineClassModel.id
                    // The stream URL comes from the course and session short ids, the same pair
                    // that is then stored on the model.
                    val url = CourseUrls.liveStreamUrl(courseShortId, sessionShortId)
                    val liveStream = PlayingFileModel.CompleteInfo.Video.Live(
                        url,
                        onlineClassModel.title,
                        courseShortId,
                        sessionShortId,
                        courseName,
                        teacherName,
                        onlineClassDuration,
                        null,
                        false)
                    // The click opens nothing by itself; it only posts FileOpened for observers of
                    // uiEvents.
                    uiEvents.value = AppEvent.FileEvent.FileOpened(liveStream)
                }
            }
        }
    }
}
