/*
 * Flattens a course detail result into the rows of the course screen. It adds a description row
 * first. When sessions exist, it adds a sessions header, then each session's title row, its note
 * rows and its video rows. A placeholder file row follows a session's files when isEven is false
 * for its file total. lastPlayedIndex is only passed through to the description, header and title
 * rows.
 */
package ir.belvivia.clive.utils

import android.os.Build
import android.text.Html
import app.core.common.model.event.ListItem
import app.data.model.Result
import ir.belvivia.clive.utils.DialogStates as DialogState
import ir.cllive.android.R
import shared.ext.core.util.lists.itemsAfter

fun makeCourseDetailRowsReady(
    course: Result.CourseDetailResult,
    lastPlayedIndex: Int
): MutableList<ListItem> {


    val rowList = mutableListOf<ListItem>()

    // API 24 and up use the two-argument fromHtml with FROM_HTML_MODE_LEGACY. Older versions only
    // offer the one-argument form.
    rowList.add(
        ListItem.ContentDescriptionItem(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    course.data.description,
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                Html.fromHtml(course.data.description)
            }, lastPlayedIndex
        )
    )

    if (!course.data.sessions.isNullOrEmpty()) {
        rowList.add(ListItem.HeaderItem(R.string.header_row_sessions, 0, lastPlayedIndex, 2))
        for (sessions in course.data.sessions!!) {

            val notesSize = sessions.notes?.count() ?: 0
            val videoListCount = sessions.videoFiles?.count() ?: 0
            // Null note or video lists count as zero, so hasFile is false only when the session
            // has neither.
            val hasFile = notesSize > 0 || videoListCount > 0

            rowList.add(ListItem.SessionTitleItem(sessions, hasFile, lastPlayedIndex))
            if (sessions.notes != null) {
                // A note's state depends on isEven of its index and on itemsAfter of that index
                // plus all of the session's videos. At an even index the note is Dismissed when
                // that sum exceeds 1, otherwise Shown. At an odd index it is Dismissed when the
                // sum exceeds 0, otherwise Pending.
                rowList.addAll(sessions.notes!!.indices.map {
                    // The last argument is true only when hasAccess() is false and the session is
                    // not free.
                    ListItem.FileItem.NoteItem(
                        sessions.notes!![it], if (isEven(it)) {
                            if (sessions.notes!!.itemsAfter(it) + videoListCount > 1)
                                DialogState.DismissedState
                            else
                                DialogState.ShownState
                        } else {
                            if (sessions.notes!!.itemsAfter(it) + videoListCount > 0)
                                DialogState.DismissedState
                            else
                                DialogState.PendingState
                        },
                        !course.data.hasAccess() && !sessions.freeSession
                    )
                })
            }

            if (sessions.videoFiles != null) {
                // Video positions are offset by notesSize, so with 3 notes the first video is
                // checked at position 3. The inner check repeats the outer one, so the fallback is
                // ShownState in the even branch and PendingState in the odd one.
                rowList.addAll(sessions.videoFiles!!.indices.map {
                    ListItem.FileItem.VideoItem(
                        sessions.videoFiles!![it],
                        if (isEven(it + notesSize)) {
                            if (sessions.videoFiles!!.itemsAfter(it) > 1)
                                DialogState.DismissedState
                            else
                                if (isEven(it + notesSize)) DialogState.ShownState else DialogState.PendingState
                        } else {
                            if (sessions.videoFiles!!.itemsAfter(it) > 0)
                                DialogState.DismissedState
                            else
                                if (isEven(it + notesSize)) DialogState.ShownState else DialogState.PendingState
                        },
                        sessions.shortId,
                        course.data.shortId,
                        !course.data.hasAccess() && !sessions.freeSession
                    )
                })
            }

            // Added once per session, after its files, e.g. 2 notes plus 1 video checks isEven(3).
            if (!isEven(videoListCount + notesSize))
                rowList.add(ListItem.FileItem.CourseFakeFileItem.instance)

        }
    }
    return rowList
}
