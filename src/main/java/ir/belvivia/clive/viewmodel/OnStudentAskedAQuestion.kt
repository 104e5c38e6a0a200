/*
 * Adds a student's question to the questions list by assigning a rebuilt list from a scope
 * coroutine.
 */
package ir.belvivia.clive.viewmodel

import ir.belvivia.clive.utils.addNewStudentQuestion
import kotlinx.coroutines.launch

fun PlayerDetailViewModel.onStudentAskedAQuestion(studentName: String, question: String) {
    scope.launch {
        val newList = questions.value.addNewStudentQuestion(studentName, question)
        questions.value = newList
    }
}
