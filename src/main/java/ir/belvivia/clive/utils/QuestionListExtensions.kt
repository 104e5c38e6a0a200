package ir.belvivia.clive.utils

import app.core.common.model.event.ListItem
import app.data.model.SessionEvent
import app.model.Teacher

/*
 * The question list helpers in the form PlayerDetailViewModel and its extensions call them: on
 * the current list as receiver, with their own argument names.
 */

suspend fun List<ListItem>?.addNewQuestion(liveQuestion: SessionEvent.LiveQuestion) =
    addNewQuestion(this, liveQuestion)

/**
 * Each helper forwards to the overload that takes the list first; a null list is passed on as it
 * is.
 */
suspend fun List<ListItem>?.addNewStudentQuestion(id: String, text: String) =
    addNewStudentQuestion(this, id, text)

suspend fun List<ListItem>?.addTeacherAnswer(questionId: String, teacher: Teacher, answer: String) =
    addTeacherAnswer(this, questionId, teacher, answer)

/**
 * Here the list comes last and the ids first; the target takes the list first.
 */
suspend fun setLiveQuestionCorrectAnswer(questionId: String, correctAnswer: String, questions: List<ListItem>?) =
    setLiveQuestionCorrectAnswer(questions, questionId, correctAnswer)

fun makeQuestionAnsweredByStudent(questionId: String, base: List<ListItem>?, selectedAnswerPosition: Int) =
    makeQuestionAnsweredByStudent(base, questionId, selectedAnswerPosition)
