/*
 * Returns a copy of the rows in which the live question with the given id is rebuilt with the
 * option at answerIndex marked answered and selected and every other option unanswered. Rows come
 * back unchanged when no row matches, and null input gives an empty list.
 */
package ir.belvivia.clive.utils

import app.model.Question
import app.core.common.model.event.ListItem

fun makeQuestionAnsweredByStudent(
    rows: List<ListItem>?,
    questionId: String,
    answerIndex: Int
): List<ListItem> {
    val list: MutableList<ListItem> = mutableListOf()
    rows?.also { it ->
        list.addAll(it)
        // 601 is the view type of a live question row
        val answeredIndex = list.indexOfFirst {
            it.viewType == 601 && it.content == questionId
        }
        if (answeredIndex >= 0) {
            val answeredQuestion = list[answeredIndex] as ListItem.LiveQuestionItem
            val choices = answeredQuestion.question.options.mapIndexed { index, choice ->
                choice.copy(
                    status = if (index == answerIndex) Question.QuestionChoice.ChoiceStatus.Answered.INSTANCE else Question.QuestionChoice.ChoiceStatus.Unanswered.INSTANCE,
                    selected = index == answerIndex
                )
            }
            val updatedQuestion = answeredQuestion.question.copy(options = choices)
            val replacementQuestion =
                ListItem.LiveQuestionItem(updatedQuestion, true)

            // Removing and then inserting at the same index keeps the replaced question in its
            // original position.
            list.removeAt(answeredIndex)
            list.add(answeredIndex, replacementQuestion)
        }
    }
    return list
}
