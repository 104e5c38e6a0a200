/*
 * Copies the current items and appends one live question item built from the session event. Its
 * start time is the current time, and its end time is that plus the parsed duration. Every choice
 * starts unanswered with both flags false.
 */
package ir.belvivia.clive.utils

import app.model.Question
import app.core.common.model.event.ListItem
import app.event.LiveQuestionModel
import app.data.model.SessionEvent

suspend fun addNewQuestion(
    items: List<ListItem>?,
    liveQuestion: SessionEvent.LiveQuestion
): List<ListItem> {
    val newItems = ArrayList<ListItem>()
    items?.let { newItems.addAll(items) }
    // "h:m:s" style duration, converted to milliseconds; null when it can't be parsed
    val durationInMillis = try {
        // For example, "1:02:03" folds to (1*60+2)*60+3 = 3723 seconds, which is 3723000 ms.
        liveQuestion.time.splitToSequence(":").fold(0L, { acc, time ->
            acc * 60 + time.toInt()
        }).let { it * 1000L }
    } catch (ex: Exception) {
        // A null duration gives a null endTime through the safe call, while startTime is still
        // set.
        null
    }

    newItems.add(
        ListItem.LiveQuestionItem(
            LiveQuestionModel(
                id = liveQuestion.questionId,
                title = liveQuestion.title,
                text = liveQuestion.text,
                startTime = System.currentTimeMillis(),
                endTime = durationInMillis?.plus(System.currentTimeMillis()),
                teacher = liveQuestion.teacher,
                choices = liveQuestion.options.map {
                    Question.QuestionChoice(
                        it.id,
                        it.text,
                        it.order,
                        Question.QuestionChoice.ChoiceStatus.Unanswered.INSTANCE,
                        false,
                        false
                    )
                }
            ),
            false
        )
    )
    return newItems
}
