package ir.belvivia.clive.viewmodel

import app.data.model.SessionEvent
import app.event.AppEvent

/*
 * Kotlin-side builders for the Java notification models, so PlayerDetailViewModel can name the
 * arguments, as it would for Kotlin data classes.
 */

fun Notification(title: String, description: String, type: String, action: SessionEvent.Notification.Action? = null) =
    SessionEvent.Notification(null, title, description, type, action, 0)

/**
 * Notification always passes null as the first argument and 0 as the last. Action wraps its two
 * arguments as given.
 */
fun Action(uiActions: AppEvent?, title: String?) = SessionEvent.Notification.Action(uiActions, title)
