/*
 * Copies the items and finds the first row with view type 602 whose content equals the id. It
 * rebuilds that row's student question with the teacher and answer. A null list gives an empty
 * result.
 */
package ir.belvivia.clive.utils

import app.model.StudentQuestion
import app.model.Teacher
import app.core.common.model.event.ListItem

suspend fun addTeacherAnswer(
    items: List<ListItem>?,
    id: String,
    teacher: Teacher,
    answerText: String
): List<ListItem> {
    val newItems = ArrayList<ListItem>()
    items?.let {
        newItems.addAll(items)
        val i = newItems.indexOfFirst { it.viewType == 602 && it.content == id }
        if (i >= 0) {
            val item = (newItems[i] as ListItem.StudentQuestionItem).studentQuestionModel
            val newItem = ListItem.StudentQuestionItem(
                StudentQuestion(item.id, item.text, teacher, answerText)
            )
            // Removing and then appending moves the answered question to the end instead of
            // keeping its position.
            newItems.removeAt(i)
            newItems.add(newItem)
        }
    }

    return newItems
}
