package dev.elsazo.android.widget.model

/**
 * What a MessageView (or a message dialog) shows: a type (0 normal, 1 loading, 2 error, 3 hidden)
 * and an optional icon, title, message and button text, each given either as a resource id or as
 * a literal string. -1 means "no resource"; a non-null literal wins over its resource id.
 */
data class MessageState(
    @JvmField var type: Int,
    @JvmField var icon: Int = -1,
    @JvmField var titleRes: Int = -1,
    @JvmField var title: String? = null,
    @JvmField var messageRes: Int = -1,
    @JvmField var message: String? = null,
    @JvmField var buttonTextRes: Int = -1,
    @JvmField var buttonText: String? = null
) {
    /** [message] under the name some view models set */
    var messageText: String?
        get() = message
        set(value) {
            // Both names share one field, so setting either changes what the view shows and what
            // equals compares.
            message = value
        }

    /** [buttonTextRes] under the name some view models set */
    var buttonRes: Int
        get() = buttonTextRes
        set(value) {
            // Same field as buttonTextRes.
            buttonTextRes = value
        }
}
