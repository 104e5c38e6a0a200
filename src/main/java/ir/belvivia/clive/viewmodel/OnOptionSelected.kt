/*
 * Records a student's chosen option for a question by building a new questions list from the
 * current value and assigning it inside a scope coroutine.
 */
package ir.belvivia.clive.viewmodel

import ir.belvivia.clive.utils.makeQuestionAnsweredByStudent
import kotlinx.coroutines.launch

fun PlayerDetailViewModel.onOptionSelected(questionId: String, selectedAnswerPosition: Int) {
    scope.launch {
        val newList = makeQuestionAnsweredByStudent(
                questionId = questionId,
                base = questions.value,
                selectedAnswerPosition = selectedAnswerPosition)
        questions.value = newList
    }
}
