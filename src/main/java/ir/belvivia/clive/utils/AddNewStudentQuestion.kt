/*
 * Returns a copy of the items, or a new list when they are null, with a student question appended
 * that has no answer and no teacher yet.
 */
package ir.belvivia.clive.utils

import app.model.StudentQuestion
import app.core.common.model.event.ListItem

suspend fun addNewStudentQuestion(
    items: List<ListItem>?,
    id: String,
    text: String
): List<ListItem> {
    val newItems = ArrayList<ListItem>()
    items?.let { newItems.addAll(items) }
    newItems.add(
        ListItem.StudentQuestionItem(
            StudentQuestion(
                id = id,
                text = text,
                answer = null,
                teacher = null
            )
        )
    )
    return newItems

}
