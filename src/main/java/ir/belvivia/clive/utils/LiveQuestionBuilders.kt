package ir.belvivia.clive.utils

import app.core.common.model.event.ListItem
import app.model.Question
import app.model.Teacher

/*
 * Kotlin-side builders for the Java live question models: the list helpers of this package build
 * and copy them with named arguments, as they would Kotlin data classes.
 */

fun LiveQuestionModel(
    id: String,
    title: String,
    text: String,
    startTime: Long,
    endTime: Long?,
    teacher: Teacher,
    choices: List<Question.QuestionChoice>
) = app.event.LiveQuestionModel(id, title, text, startTime, endTime, teacher, choices)

/**
 * Only the choices (options) and endTime can change; id, title, text, startTime and teacher are
 * carried over.
 */
fun app.event.LiveQuestionModel.copy(
    options: List<Question.QuestionChoice> = this.options,
    endTime: Long? = this.endTime
) = app.event.LiveQuestionModel(id, title, text, startTime, endTime, teacher, options)

/**
 * The Java constructor takes teacher before answer, so the order is swapped here.
 */
fun StudentQuestion(id: String, text: String, answer: String?, teacher: Teacher?) =
    app.model.StudentQuestion(id, text, teacher, answer)

fun LiveQuestionItem(question: app.event.LiveQuestionModel, isFirsAdd: Boolean) =
    ListItem.LiveQuestionItem(question, isFirsAdd)

/**
 * The id, text and order of the choice are always kept; only the three flags can change.
 */
fun Question.QuestionChoice.copy(
    status: Question.QuestionChoice.ChoiceStatus = this.status,
    selected: Boolean = this.selected,
    isTheAnswer: Boolean = this.isTheAnswer
) = Question.QuestionChoice(id, text, order, status, selected, isTheAnswer)
