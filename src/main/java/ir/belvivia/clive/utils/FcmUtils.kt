/*
 * Stores the notification topic switches and one general notifications switch as booleans in the
 * preferences inherited from PrefsBase, with each topic keyed by its own key.
 */
package ir.belvivia.clive.utils

import app.clive.ui.PrefsBase

internal object FcmUtils : PrefsBase() {

    fun isTopicEnabled(topic: Topic): Boolean {
        val key = topic.key
        // A topic whose key was never written reads as disabled.
        return prefs.getBoolean(key, false)
    }

    fun disableAllTopics() {
        // Turns off every topic in the topics set, then clears the general notifications switch as
        // well.
        topics.forEach {
            setTopicEnabled(it, false)
        }
        setNotificationsEnabled(false)
    }

    fun setTopicEnabled(topic: Topic, enabled: Boolean) {
        val key = topic.key
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate isTopicEnabled call already sees the new value.
        prefs.edit().putBoolean(key, enabled).apply()
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        val key = "something_spuk_fctose"
        prefs.edit().putBoolean(key, enabled).apply()
    }

    sealed class Topic {
        abstract val key: String
        abstract val label: String

        object GeneralTopic : Topic() {
            override val key: String
                get() = "something_spu_retogeto_general"
            override val label: String
                get() = "General"
        }

        object ContentTopic : Topic() {
            override val key: String
                get() = "something_spu_retogeto_content"

            override val label: String
                get() = "Content"
        }
    }

    val topics: Set<Topic> by lazy { setOf(Topic.GeneralTopic, Topic.ContentTopic) }

}
