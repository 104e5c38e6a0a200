package ir.belvivia.clive.utils

import app.model.Question
import app.core.common.model.event.ListItem as AppListRowModel
import kotlinx.coroutines.coroutineScope

/**
 * mark the correct answer of a live question and close the question
 *
 * @param rows the current list
 * @param questionId the question
 * @param correctAnswerId the correct answer for this question
 */
suspend fun setLiveQuestionCorrectAnswer(
    rows: List<AppListRowModel>?,
    questionId: String,
    correctAnswerId: String
): List<AppListRowModel> = coroutineScope {
    // create the final list to update
    val finalList : MutableList<AppListRowModel> = mutableListOf()
    // Null rows give an empty list. An unmatched questionId returns the rows unchanged.
    rows?.let {
        // add all items to final list
        finalList.addAll(rows)

        // find the proper item and index for replacing (601 is the live question view type)
        val itemInfo = finalList.withIndex().find {
            // Only the first matching live question is updated; later duplicates stay as they
            // were.
            it.value.viewType == 601 &&
            it.value.content == questionId
        }

        itemInfo?.let {
            // the item and it's index is found
            val currentItem = (itemInfo.value as AppListRowModel.LiveQuestionItem)

            // we need to change the choice status and end time of question
            val currentQuestion = currentItem.question

            // Options are marked per selection. Selected and correct becomes Locked, selected but
            // wrong becomes Flagged, and unselected becomes Unanswered, even when it is the
            // answer.
            val updatedOptions = currentQuestion.options.map { option ->
                option.copy(
                    isTheAnswer = option.id == correctAnswerId,
                    status =
                        if (option.selected && option.id == correctAnswerId) {
                            Question.QuestionChoice.ChoiceStatus.Locked.INSTANCE
                        } else if (option.selected) {
                            Question.QuestionChoice.ChoiceStatus.Flagged.INSTANCE
                        } else {
                            Question.QuestionChoice.ChoiceStatus.Unanswered.INSTANCE
                        }
                )
            }

            // update the question
            val updatedQuestion = currentQuestion.copy(
                options = updatedOptions,
                endTime = System.currentTimeMillis()
            )
            // isFirsAdd is false because this row replaces an existing question rather than adding
            // a new one.
            val updatedItem = LiveQuestionItem(
                question = updatedQuestion,
                isFirsAdd = false
            )

            // The updated row is put back at its old index, so its position in the list is kept.
            finalList.removeAt(it.index)
            finalList.add(it.index, updatedItem)
        }
    }

    finalList
}
