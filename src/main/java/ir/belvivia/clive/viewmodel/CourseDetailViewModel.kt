/*
 * Loads one course's detail, turns it into list rows and lets the screen play videos, open notes
 * or add the course to the basket. The course request uses request code 302 and the basket request
 * uses code 400. Replies come back through handleListResponse, onResponseGot and handleError,
 * which use these codes to pick a branch. The loaded detail is kept in courseLiveData, which feeds
 * courseLoaded and gives the session and teacher data needed when a video row is clicked.
 */
package ir.belvivia.clive.viewmodel

import android.app.Application
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.clive.ui.EmptyViewListener
import app.clive.ui.ViewListener
import app.data.model.Result
import dev.elsazo.android.widget.model.MessageState
import app.event.AppEvent
import app.core.common.model.event.ListItem
import app.list.adapter.BaseRowAdapter
import app.model.ApiMessage
import app.model.Course
import app.models.ErrorModel
import ir.cllive.android.R
import ir.belvivia.clive.data.local.PlayingFileModel
import ir.belvivia.clive.network.AppApi
import ir.belvivia.clive.utils.makeCourseDetailRowsReady

class CourseDetailViewModel constructor(
    application: Application,
    val courseId: String
) : BaseListViewModel<ListItem>(application) {

    @JvmField val courseLiveData = MutableLiveData<Course.CourseDetail>()

    /**
     * Recomputed on every change of courseLiveData. It stays false until a course has been loaded.
     */
    @JvmField val courseLoaded: LiveData<Boolean> =
        courseLiveData.map(CourseLoadedMapper::apply)

    /**
     * onPause sends a Close event and onDone starts the basket request.
     */
    val retryListener: ViewListener = object : EmptyViewListener() {

        override fun onPause() {
            events.setEvent(AppEvent.ReaderEvent.Close.INSTANCE)
        }

        override fun onDone() {
            addToBasket()
        }

    }

    init {
        setLoading(false)
    }

    /**
     * For courseId "12" this gives "/courses/12".
     */
    override fun getCourseUrl(): String = "/courses/%s".format(courseId)

    /**
     * A null item, or an item that is neither a video nor a note, is ignored. A locked video or
     * note only sends a GoToPage event carrying the matching lock message.
     */
    val rowClickListener by lazy {
        BaseRowAdapter.RowClickHolder { item: ListItem? ->
            item?.run {
                when (this) {
                    is ListItem.FileItem.VideoItem -> {
                        if (isLocked) {
                            events.setEvent(AppEvent.ReaderEvent.GoToPage(R.string.message_dialog_error_session_video_is_lock))
                        } else {
                            // If no course detail has been loaded yet, clicking an unlocked video
                            // does nothing.
                            courseLiveData.value?.run {
                                // The sessions and files path is sent as the URL of the playable
                                // file, not a direct media address.
                                val requestCode =
                                    "/courses/%s/sessions/%s/files/%s/url".format(
                                        courseId,
                                        sessionId,
                                        videoFileModel.fileId
                                    )

                                // A null title or cover image becomes an empty string for title
                                // and imageUrl, while coverUrl keeps the null.
                                val file =
                                    PlayingFileModel.CompleteInfo.Video.OnDemand(
                                        isEncrypted = true,
                                        url = requestCode,
                                        title = videoFileModel.title ?: "",
                                        shortId = videoFileModel.fileId,
                                        fileId = videoFileModel.fileId,
                                        sessionId = sessionId,
                                        courseId = this@CourseDetailViewModel.courseId,
                                        teacherName = this@run.teacher.name,
                                        imageUrl = videoFileModel.coverImage ?: "",
                                        coverUrl = videoFileModel.coverImage
                                    )
                                events.setEvent(AppEvent.ReaderEvent.PlayAudio(file))
                            }
                        }
                    }

                    is ListItem.FileItem.NoteItem -> {

                        if (isLocked) {
                            events.setEvent(AppEvent.ReaderEvent.GoToPage(R.string.message_dialog_error_session_note_is_lock))
                        } else {
                            events.setEvent(
                                AppEvent.ReaderEvent.OpenDocument(
                                    noteModel.filePath,
                                    noteModel.title
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Any body other than a CourseDetailResult throws. The rows are set before the course detail,
     * so anything reacting to courseLoaded already finds the rows filled.
     */
    override suspend fun <T> handleListResponse(
        body: T,
        requestCode: Int
    ): Pair<Boolean, String?> {
        if (body !is Result.CourseDetailResult) {
            throw IllegalStateException("Request Code $requestCode is not being handled yet by the ContentsListViewModel")
        } else {
            // The column count comes from resources, so it can differ by screen configuration.
            val columnCount = application.resources.getInteger(R.integer.content_detail_column_count)
            rows.value = makeCourseDetailRowsReady(body, columnCount)
            courseLiveData.value = body.data

            // Reports success only when at least one row was built. No message is returned.
            return Pair(!rows.value.isNullOrEmpty(), null)
        }
    }

    override fun handleError(errorModel: ErrorModel) {
        when (errorModel.requestCode) {
            // Code 400 is the basket request, so its error message is shown through an Annotate
            // event.
            400 -> {
                events.setEvent(AppEvent.ReaderEvent.Annotate(errorModel.messageModel))
            }
            else -> {
                super.handleError(errorModel)
            }
        }
    }

    /**
     * Nothing is requested while url is null.
     */
    override fun loadCourse() {
        url?.let {
            load(AppApi.apiService.getCourse(it), 302)
        }
    }


    override suspend fun <T> onResponseGot(body: T, requestCode: Int, response: Int) {
        super.onResponseGot(body, requestCode, response)
        when (requestCode) {
            // After a successful basket add, shows a success message with the course title, then
            // sends a Bookmark event. The title is null if the detail has not loaded yet.
            400 -> {
                events.setEvent(
                    AppEvent.ReaderEvent.Highlight(
                        MessageState(
                            0,
                            message = application.getString(
                                R.string.message_dialog_success_course_added_to_basket,
                                courseLiveData.value?.title
                            ),
                            titleRes = R.string.title_dialog_success_item_added_to_basket
                        )
                    )
                )
                events.setEvent(AppEvent.ReaderEvent.Bookmark.INSTANCE)
            }
            else -> {
                super.onResponseGot(body, requestCode, response)
            }
        }
    }

    fun addToBasket() {
        // Uses code 400 so that the basket branches in handleError and onResponseGot handle the
        // reply.
        load(AppApi.apiService.addToBasket(ApiMessage.Request(courseId, "course")), reqCode = 400)
    }


    /**
     * Only 302, the code used by loadCourse, counts as a course load.
     */
    override fun isCourseLoadCode(reqCode: Int): Boolean = reqCode == 302

    object CourseLoadedMapper : Function<Course.CourseDetail?, Boolean> {
        override fun apply(input: Course.CourseDetail?): Boolean {
            // Returns true only when the course exists, the user has no access to it and the
            // discount is not 100. For example, a course without access at 100 percent discount
            // returns false.
            return input != null && !input.hasAccess() && input.discountPercentage != 100
        }
    }
}
